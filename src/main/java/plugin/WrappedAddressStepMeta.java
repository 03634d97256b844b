/*
 * Registers the inherited address step metadata as a Kettle step plugin; the empty subclass adds
 * only this annotation.
 */
package plugin;

import com.hi.contacts.kettle.AddressStepMeta;

import org.pentaho.di.core.annotations.Step;

/**
 * The class loader is shared, not separate.
 */
@Step(id = "EasydqAddress", image = "easydq-address-icon.png", name = "EasyDQ Address cleansing", description = "Cleanses and standardizes street addresses using the EasyDQ Address service to interpret, check and suggest addresses.", categoryDescription = "Data Quality", isSeparateClassLoaderNeeded = false)
public class WrappedAddressStepMeta extends AddressStepMeta {
}
