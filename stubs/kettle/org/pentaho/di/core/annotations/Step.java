package org.pentaho.di.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stands in for Kettle's @Step annotation, which registers a step meta class as a plug-in.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Step {

    String id();

    String name();

    String description();

    /** Icon, a class-path resource of the plug-in. */
    String image();

    String categoryDescription();

    boolean isSeparateClassLoaderNeeded();
}
