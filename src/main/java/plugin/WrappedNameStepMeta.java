/*
 * Publishes the inherited name step metadata as a Kettle step under the Data Quality category; the
 * body stays empty.
 */
package plugin;

import com.hi.contacts.kettle.NameStepMeta;

import org.pentaho.di.core.annotations.Step;

/**
 * Loaded without a separate class loader.
 */
@Step(id = "EasydqName", image = "easydq-name-icon.png", name = "EasyDQ Name cleansing", description = "Interprets, validates and standardizes names of persons and companies, providing information and classification of eg. gender, titles, name parts and more.", categoryDescription = "Data Quality", isSeparateClassLoaderNeeded = false)
public class WrappedNameStepMeta extends NameStepMeta {
}
