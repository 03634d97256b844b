/*
 * Runs the traffic light filter step through the StepRuns helper with a settings XML and
 * comma-separated input rows, then checks which rows reach the output and which reach the error
 * output. The settings helper always selects GREEN and NOT_PROCESSED, so every other light is
 * expected on the error output. A missing field and an unknown light value are each expected to
 * fail the run.
 */
package com.hi.contacts.kettle;

import static com.hi.contacts.kettle.StepRuns.rows;
import static com.hi.contacts.kettle.StepRuns.run;
import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

/**
 * The traffic light filter run as Kettle runs it: selected lights to the output, the others to the
 * error output.
 */
public class TrafficLightFilterStepTest {

    @Test
    public void selectedLightsGoToOutputOthersToErrorOutput() throws Exception {
        // The first row string is the header; with GREEN and NOT_PROCESSED selected, b and d are
        // expected on the output and a (ORANGE) and c (RED) on the error output, each in input
        // order.
        String out = run("EasydqTrafficLightFilter", settings("Traffic light (email)"), "email,Traffic light (email)",
                "a@gmail.com,ORANGE", "b@example.org,GREEN", "c(at)example,RED", "d@example.org,NOT_PROCESSED");
        // Expected rows are the field values joined by tabs, taken from the part of the run output
        // under each heading.
        assertEquals(Arrays.asList("b@example.org\tGREEN", "d@example.org\tNOT_PROCESSED"), rows(out, "# output rows"));
        assertEquals(Arrays.asList("a@gmail.com\tORANGE", "c(at)example\tRED"), rows(out, "# error rows"));
    }

    @Test
    public void missingFieldOrUnknownLightFailsTheStep() throws Exception {
        try {
            // The settings name a field the header lacks, so the step is expected to fail naming
            // that field.
            run("EasydqTrafficLightFilter", settings("Traffic light (phone)"), "Traffic light (email)", "GREEN");
            fail("a missing traffic light field must fail the step");
        } catch (Exception e) {
            assertThat(e.getMessage(), containsString("Invalid traffic light field: 'Traffic light (phone)'"));
        }
        try {
            // "Green" differs from the enum name GREEN only in case, and is still expected to be
            // rejected with an IllegalArgumentException.
            run("EasydqTrafficLightFilter", settings("light"), "light", "Green");
            fail("a value that is no traffic light must fail the step");
        } catch (IllegalArgumentException e) {
            assertThat(e.getMessage(), containsString("Unsupported traffic light value: 'Green'"));
        }
    }

    private static String settings(String field) {
        // The field name is concatenated into the XML without escaping, so callers pass names free
        // of ampersands and angle brackets.
        return "<trafficLightFilter_step><trafficLightFieldName>" + field + "</trafficLightFieldName>"
                + "<trafficLightSelection><trafficLight>GREEN</trafficLight><trafficLight>NOT_PROCESSED</trafficLight>"
                + "</trafficLightSelection></trafficLightFilter_step>";
    }
}
