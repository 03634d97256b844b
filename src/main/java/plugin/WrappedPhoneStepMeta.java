/*
 * Makes the inherited phone step metadata available as a Kettle step plugin; the annotation
 * supplies the id, icon and labels.
 */
package plugin;

import com.hi.contacts.kettle.PhoneStepMeta;

import org.pentaho.di.core.annotations.Step;

/**
 * No separate class loader is used.
 */
@Step(id = "EasydqPhone", image = "easydq-phone-icon.png", name = "EasyDQ Phone cleansing", description = "Cleanses phone numbers using the EasyDQ Phone service to validate and standardize your phone numbers.", categoryDescription = "Data Quality", isSeparateClassLoaderNeeded = false)
public class WrappedPhoneStepMeta extends PhoneStepMeta {
}
