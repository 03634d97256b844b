// Stands in for the vendor's data-quality web service (the remote SOAP server the plug-in calls).
package servicestub;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.metadata.DefaultMetadataDependenciesProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Phone number check with libphonenumber: the request's country is the default region; valid
 * numbers are GREEN, numbers of a possible length ORANGE, all others RED.
 */
final class PhoneRules {

    /** The answer of one check; fields are null where nothing is known. */
    record PhoneCheck(String trafficLight, String formattedPhoneNumber, String lineType,
            String internationalCallPrefix, String countryCallingCode, String trunkPrefix,
            String areaCode, String phoneNumber, List<Message> messages) {
    }

    private PhoneRules() {
    }

    static PhoneCheck check(String number, String country) {
        if (number == null || number.isBlank()) {
            return red(new Message("EMPTY", "No phone number given"));
        }
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        String region = country == null || country.isBlank() ? "ZZ" : country.trim().toUpperCase(Locale.ROOT);
        PhoneNumber parsed;
        try {
            parsed = util.parse(number, region);
        } catch (NumberParseException e) {
            return red(new Message(e.getErrorType().name(), "The phone number could not be parsed: " + e.getMessage()));
        }

        List<Message> messages = new ArrayList<>();
        String numberRegion = util.getRegionCodeForNumber(parsed);
        if (numberRegion == null) {
            numberRegion = util.getRegionCodeForCountryCode(parsed.getCountryCode());
        }
        String light;
        if (util.isValidNumber(parsed)) {
            light = "GREEN";
            if (!"ZZ".equals(region) && !region.equals(numberRegion)) {
                messages.add(new Message("OTHER_COUNTRY", "The number belongs to " + numberRegion + ", not to " + region));
            }
        } else if (util.isPossibleNumber(parsed)) {
            light = "ORANGE";
            messages.add(new Message("POSSIBLE_NUMBER", "The number has a possible length but is not a valid number for country code +"
                    + parsed.getCountryCode()));
        } else {
            light = "RED";
            messages.add(new Message(util.isPossibleNumberWithReason(parsed).name(), "The number is not a valid phone number for country code +"
                    + parsed.getCountryCode()));
        }

        String internationalPrefix = null;
        String trunkPrefix = null;
        if (util.getSupportedRegions().contains(numberRegion)) {
            PhoneMetadata metadata = DefaultMetadataDependenciesProvider.getInstance().getPhoneNumberMetadataSource()
                    .getMetadataForRegion(numberRegion);
            internationalPrefix = metadata.hasPreferredInternationalPrefix() ? metadata.getPreferredInternationalPrefix()
                    : metadata.getInternationalPrefix();
            trunkPrefix = util.getNddPrefixForRegion(numberRegion, true);
        }
        String nationalNumber = util.getNationalSignificantNumber(parsed);
        int areaCodeLength = Math.min(util.getLengthOfNationalDestinationCode(parsed), nationalNumber.length());
        return new PhoneCheck(light, util.format(parsed, PhoneNumberFormat.INTERNATIONAL), util.getNumberType(parsed).name(),
                internationalPrefix, String.valueOf(parsed.getCountryCode()), trunkPrefix,
                areaCodeLength > 0 ? nationalNumber.substring(0, areaCodeLength) : null,
                nationalNumber.substring(areaCodeLength), messages);
    }

    private static PhoneCheck red(Message message) {
        return new PhoneCheck("RED", null, null, null, null, null, null, null, List.of(message));
    }
}
