// Stands in for the vendor's data-quality web service (the remote SOAP server the plug-in calls).
package servicestub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Address check: the typed parts (details) are kept, the lines are split by patterns into street
 * and house number, postal code and city, and country; the country falls back to the
 * DefaultCountry option. Builds formatted lines and structured details from what was found.
 */
final class AddressRules {

    /** The structured details, as named in the wire class. */
    static final List<String> DETAILS = List.of("street", "houseNumber", "houseNumberAddition", "postalCode", "city",
            "region", "country");

    /**
     * The answer of one check. details and lines are null when nothing was found; the result's
     * messages go with them, the response-level messages are used otherwise.
     */
    record AddressCheck(String trafficLight, Map<String, String> details, List<String> lines,
            List<Message> resultMessages, List<Message> messages) {
    }

    private record Postal(String code, String city, String region, boolean certain) {
    }

    private record Street(String street, String number, String addition) {
    }

    private static final Pattern NL_POSTAL = Pattern.compile("(\\d{4})\\s?([A-Za-z]{2})(?:\\s+(.+))?");
    private static final Pattern UK_POSTAL = Pattern.compile("([A-Za-z]{1,2}\\d[A-Za-z\\d]?)\\s*(\\d[A-Za-z]{2})(?:\\s+(.+))?");
    private static final Pattern UK_CITY_POSTAL = Pattern.compile("(.+?)\\s+([A-Za-z]{1,2}\\d[A-Za-z\\d]?)\\s*(\\d[A-Za-z]{2})");
    private static final Pattern US_POSTAL = Pattern.compile("(?:(.+?),?\\s+)?([A-Z]{2})\\s+(\\d{5}(?:-\\d{4})?)");
    private static final Pattern POSTAL_CITY = Pattern.compile("(?:[A-Z]{1,2}-)?(\\d{4,6})(?:\\s+(\\D.*))?");
    private static final Pattern CITY_POSTAL = Pattern.compile("(\\D+?)\\s+(\\d{4,6})");
    private static final Pattern STREET_NUMBER = Pattern.compile("(\\D+?),?\\s+(\\d+)(?:\\s*[-/]?\\s*([A-Za-z0-9]{1,4}))?");
    private static final Pattern NUMBER_STREET = Pattern.compile("(\\d+)(?:\\s*[-/]?\\s*([A-Za-z]{1,2}))?,?\\s+(\\D.*)");

    private static final Set<String> STREET_END_WORDS = Set.of("street", "st", "road", "rd", "avenue", "ave", "lane", "ln",
            "drive", "dr", "boulevard", "blvd", "way", "court", "ct", "place", "pl", "square", "sq", "parkway", "terrace",
            "close", "crescent", "highway");
    private static final Set<String> STREET_START_WORDS = Set.of("rue", "avenue", "boulevard", "via", "viale", "calle",
            "avenida", "chemin", "place", "plaza", "piazza", "rua");
    private static final List<String> STREET_WORD_ENDINGS = List.of("straat", "weg", "laan", "gracht", "kade", "plein",
            "singel", "dreef", "steeg", "strasse", "straße", "str", "gasse", "allee");
    private static final Set<String> NUMBER_FIRST = Set.of("US", "GB", "CA", "AU", "NZ", "IE", "FR");

    private static final Set<String> COUNTRY_CODES = Set.of(Locale.getISOCountries());
    private static final Map<String, String> COUNTRY_NAMES = new HashMap<>(Map.of("uk", "GB", "england", "GB",
            "scotland", "GB", "wales", "GB", "great britain", "GB", "usa", "US", "us", "US", "america", "US",
            "united states of america", "US", "holland", "NL"));

    static {
        for (String code : COUNTRY_CODES) {
            Locale country = new Locale("", code);
            COUNTRY_NAMES.put(country.getISO3Country().toLowerCase(Locale.ROOT), code);
            for (Locale language : List.of(Locale.ENGLISH, new Locale("nl"), Locale.GERMAN, Locale.FRENCH)) {
                COUNTRY_NAMES.put(country.getDisplayCountry(language).toLowerCase(Locale.ROOT), code);
            }
        }
    }

    private AddressRules() {
    }

    static AddressCheck check(List<String> lines, Map<String, String> details, String defaultCountry) {
        Map<String, String> found = new HashMap<>();
        details.forEach((name, value) -> {
            if (value != null && !value.isBlank()) {
                found.put(name, value.trim().replaceAll("\\s+", " "));
            }
        });
        List<Message> notes = new ArrayList<>();
        if (found.containsKey("country")) {
            String code = countryCode(found.get("country"), true);
            if (code == null) {
                notes.add(new Message("UNKNOWN_COUNTRY", "Unknown country: '" + found.remove("country") + "'"));
            } else {
                found.put("country", code);
            }
        }
        if (found.containsKey("street") && !found.containsKey("houseNumber")) {
            Street street = street(found.get("street"));
            if (street != null) {
                putStreet(found, street);
            }
        }

        List<String> segments = new ArrayList<>();
        for (String line : lines) {
            for (String segment : line.split(",")) {
                if (!segment.isBlank()) {
                    segments.add(segment.trim().replaceAll("\\s+", " "));
                }
            }
        }
        if (found.isEmpty() && segments.isEmpty()) {
            return new AddressCheck("RED", null, null, List.of(), List.of(new Message("EMPTY", "No address given")));
        }
        boolean[] used = new boolean[segments.size()];
        int streetIndex = -1;
        for (int i = 0; i < segments.size(); i++) {
            String segment = segments.get(i);
            String country = countryCode(segment, false);
            Postal postal = postal(segment);
            Street street = street(segment);
            boolean streetOpen = !found.containsKey("street");
            if (country != null) {
                found.putIfAbsent("country", country);
            } else if (postal != null && !found.containsKey("postalCode")
                    && (postal.certain() || street == null || !streetOpen || street.number().length() >= 4)) {
                found.put("postalCode", postal.code());
                putIfFound(found, "city", postal.city());
                putIfFound(found, "region", postal.region());
            } else if (street != null && streetOpen) {
                putStreet(found, street);
                streetIndex = i;
            } else if (streetOpen && hasStreetWord(segment)) {
                found.put("street", segment);
                streetIndex = i;
            } else {
                continue;
            }
            used[i] = true;
        }
        for (int i = segments.size() - 1; i > streetIndex && !found.containsKey("city"); i--) {
            if (!used[i] && segments.get(i).matches("[\\p{L} .'-]+")) {
                found.put("city", segments.get(i));
                used[i] = true;
            }
        }
        for (int i = 0; i < segments.size(); i++) {
            if (!used[i]) {
                notes.add(new Message("UNRECOGNIZED", "Not interpreted: '" + segments.get(i) + "'"));
            }
        }
        if (!found.containsKey("country")) {
            String code = defaultCountry == null || defaultCountry.isBlank() ? null : countryCode(defaultCountry, true);
            if (code != null) {
                found.put("country", code);
                notes.add(new Message("DEFAULT_COUNTRY", "Country taken from the default country"));
            } else {
                notes.add(new Message("NO_COUNTRY", "No country found"));
            }
        }
        if (found.containsKey("postalCode")) {
            Postal postal = postal(found.get("postalCode"));
            if (postal != null && postal.certain() && postal.city() == null) {
                found.put("postalCode", postal.code());
            }
        }

        int count = 0;
        for (String[] part : new String[][] {{"street", "MISSING_STREET", "No street found"},
                {"houseNumber", "MISSING_HOUSE_NUMBER", "No house number found"},
                {"postalCode", "MISSING_POSTAL_CODE", "No postal code found"}, {"city", "MISSING_CITY", "No city found"}}) {
            if (found.containsKey(part[0])) {
                count++;
            } else {
                notes.add(new Message(part[1], part[2]));
            }
        }
        if (count == 0) {
            return new AddressCheck("RED", null, null, List.of(), notes);
        }
        Map<String, String> result = new LinkedHashMap<>();
        for (String name : DETAILS) {
            result.put(name, found.get(name));
        }
        return new AddressCheck(count == 4 ? "GREEN" : "ORANGE", result, formattedLines(result), notes, List.of());
    }

    /** Street and number; postal code and city; country name - the empty ones left out. */
    static List<String> formattedLines(Map<String, String> d) {
        String country = d.get("country");
        String addition = d.get("houseNumberAddition");
        String number = d.get("houseNumber") == null || addition == null ? d.get("houseNumber")
                : d.get("houseNumber") + (addition.matches("[A-Za-z]{1,2}") ? "" : addition.matches("\\d.*") ? "-" : " ") + addition;
        String city = d.get("city");
        List<String> lines = new ArrayList<>();
        addIfFound(lines, country != null && NUMBER_FIRST.contains(country) ? join(number, d.get("street")) : join(d.get("street"), number));
        if ("US".equals(country) || "CA".equals(country) || "AU".equals(country)) {
            addIfFound(lines, join(city != null && d.get("region") != null ? city + "," : city, d.get("region"), d.get("postalCode")));
        } else if ("GB".equals(country)) {
            addIfFound(lines, join(city, d.get("postalCode")));
        } else {
            addIfFound(lines, join(d.get("postalCode"), city, d.get("region")));
        }
        addIfFound(lines, country == null ? null : new Locale("", country).getDisplayCountry(Locale.ENGLISH));
        return lines;
    }

    /** ISO alpha-2 code of a country name (English, Dutch, German, French), alpha-3 code or alias; null if none. */
    static String countryCode(String text, boolean alpha2) {
        String key = text.trim().toLowerCase(Locale.ROOT).replaceFirst("^the\\s+", "");
        if (alpha2 && COUNTRY_CODES.contains(key.toUpperCase(Locale.ROOT))) {
            return key.toUpperCase(Locale.ROOT);
        }
        if (key.length() == 3 && !alpha2 && !text.trim().equals(text.trim().toUpperCase(Locale.ROOT))) {
            return null;
        }
        return COUNTRY_NAMES.get(key);
    }

    private static Postal postal(String s) {
        Matcher m;
        if ((m = NL_POSTAL.matcher(s)).matches() && !hasStreetWord(s)) {
            return new Postal(m.group(1) + " " + m.group(2).toUpperCase(Locale.ROOT), m.group(3), null, true);
        }
        if ((m = UK_POSTAL.matcher(s)).matches() && !hasStreetWord(s)) {
            return new Postal((m.group(1) + " " + m.group(2)).toUpperCase(Locale.ROOT), m.group(3), null, true);
        }
        if ((m = UK_CITY_POSTAL.matcher(s)).matches() && !hasStreetWord(s)) {
            return new Postal((m.group(2) + " " + m.group(3)).toUpperCase(Locale.ROOT), m.group(1), null, true);
        }
        if ((m = US_POSTAL.matcher(s)).matches()) {
            return new Postal(m.group(3), m.group(1), m.group(2), true);
        }
        if (hasStreetWord(s)) {
            return null;
        }
        if ((m = POSTAL_CITY.matcher(s)).matches()) {
            return new Postal(m.group(1), m.group(2), null, false);
        }
        if ((m = CITY_POSTAL.matcher(s)).matches()) {
            return new Postal(m.group(2), m.group(1), null, false);
        }
        return null;
    }

    private static Street street(String s) {
        Matcher m;
        if ((m = STREET_NUMBER.matcher(s)).matches()) {
            return new Street(m.group(1), m.group(2), m.group(3));
        }
        if ((m = NUMBER_STREET.matcher(s)).matches()) {
            return new Street(m.group(3), m.group(1), m.group(2));
        }
        return null;
    }

    /** A street word: "Main Street", "Kerkstraat", "Rue de la Paix" (words with digits skipped). */
    private static boolean hasStreetWord(String s) {
        List<String> words = new ArrayList<>();
        for (String word : s.toLowerCase(Locale.ROOT).split("[\\s,]+")) {
            if (!word.isEmpty() && !word.matches(".*\\d.*")) {
                words.add(word.replaceAll("\\.$", ""));
            }
        }
        for (int i = 0; i < words.size(); i++) {
            String word = words.get(i);
            if (i > 0 && STREET_END_WORDS.contains(word) || i == 0 && STREET_START_WORDS.contains(word)
                    || STREET_WORD_ENDINGS.stream().anyMatch(word::endsWith)) {
                return true;
            }
        }
        return false;
    }

    private static void putStreet(Map<String, String> found, Street street) {
        found.put("street", street.street());
        found.put("houseNumber", street.number());
        putIfFound(found, "houseNumberAddition", street.addition());
    }

    private static void putIfFound(Map<String, String> map, String name, String value) {
        if (value != null && !value.isBlank() && !map.containsKey(name)) {
            map.put(name, value.trim());
        }
    }

    private static void addIfFound(List<String> lines, String line) {
        if (line != null && !line.isEmpty()) {
            lines.add(line);
        }
    }

    private static String join(String... values) {
        List<String> present = new ArrayList<>();
        for (String value : values) {
            if (value != null && !value.isBlank()) {
                present.add(value);
            }
        }
        return present.isEmpty() ? null : String.join(" ", present);
    }
}
