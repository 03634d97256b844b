/*
 * Registers the inherited traffic light filter step metadata as a Kettle step plugin listed under
 * Data Quality.
 */
package plugin;

import com.hi.contacts.kettle.TrafficLightFilterStepMeta;

import org.pentaho.di.core.annotations.Step;

/**
 * The empty body means every setting and routing rule comes from the parent class.
 */
@Step(id = "EasydqTrafficLightFilter", image = "easydq-traffic-light-filter-icon.png", name = "EasyDQ Traffic light filter", description = "Directs rows to main processing or error handling streams, based on traffic light values.", categoryDescription = "Data Quality", isSeparateClassLoaderNeeded = false)
public class WrappedTrafficLightStepMeta extends TrafficLightFilterStepMeta {
}
