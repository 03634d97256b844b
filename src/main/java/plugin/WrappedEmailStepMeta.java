/*
 * Exposes the inherited email step metadata to Kettle as a step plugin, adding nothing but the
 * annotation.
 */
package plugin;

import com.hi.contacts.kettle.EmailStepMeta;

import org.pentaho.di.core.annotations.Step;

/**
 * No separate class loader is requested.
 */
@Step(id = "EasydqEmail", image = "easydq-email-icon.png", name = "EasyDQ Email cleansing", description = "Cleanses email addresses using the EasyDQ Email service to interpret, check and suggest emails.", categoryDescription = "Data Quality", isSeparateClassLoaderNeeded = false)
public class WrappedEmailStepMeta extends EmailStepMeta {

}
