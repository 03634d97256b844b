// Stands in for the vendor's data-quality web service (the remote SOAP server the plug-in calls).
package servicestub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Name check: takes the given name parts, or splits a whole name (knowledge type Representation)
 * into title, initials, given name, infix, family name and suffix, and derives the gender from the
 * title. Knowledge types are the plug-in's NamePart constant names.
 */
final class NameRules {

    /** The parts of a reading, in the order a name is written. */
    static final List<String> PARTS = List.of("Title", "Initials", "GivenName", "Infix", "FamilyName", "Suffix", "Gender");

    /** One reading of the name: its parts, the whole name rebuilt, and its own messages. */
    record NameReading(Map<String, String> parts, String representation, List<Message> messages) {
    }

    /** The answer of one check: readings best first, and response-level messages. */
    record NameCheck(String trafficLight, List<NameReading> readings, List<Message> messages) {
    }

    private static final Set<String> MALE = Set.of("mr", "mister", "sir", "dhr", "herr");
    private static final Set<String> FEMALE = Set.of("mrs", "ms", "miss", "mevr", "mw", "lady", "madam", "frau", "mme");
    private static final Set<String> OTHER_TITLES = Set.of("dr", "prof", "ir", "ing", "drs", "rev", "mx", "ds");
    private static final Set<String> INFIXES = Set.of("van", "de", "der", "den", "von", "vom", "zu", "te", "ter", "ten",
            "het", "'t", "op", "la", "le", "du", "da", "di", "del", "della", "dos", "das");
    private static final Set<String> SUFFIXES = Set.of("jr", "sr", "ii", "iii", "iv", "phd", "md", "esq");

    private NameRules() {
    }

    static NameCheck check(Map<String, String> input) {
        Map<String, String> given = new HashMap<>();
        input.forEach((type, value) -> {
            if (type != null && value != null && !value.isBlank()) {
                given.put(type, value.trim().replaceAll("\\s+", " "));
            }
        });
        if (given.isEmpty()) {
            return new NameCheck("RED", List.of(), List.of(new Message("EMPTY", "No name given")));
        }

        Map<String, String> parts = new HashMap<>();
        String whole = given.remove("Representation");
        boolean plainTwoWords = whole != null && interpret(whole, parts) && given.isEmpty();
        parts.putAll(given);
        parts.putIfAbsent("Gender", genderOf(parts.get("Title")));

        boolean hasGiven = parts.containsKey("GivenName");
        boolean hasFamily = parts.containsKey("FamilyName");
        String light = hasGiven && hasFamily ? "GREEN" : hasGiven || hasFamily ? "ORANGE" : "RED";
        if (parts.size() == 1) {
            return new NameCheck(light, List.of(), List.of(new Message("NO_NAME_PARTS", "No name parts found in '" + whole + "'")));
        }
        List<Message> messages = new ArrayList<>();
        if (!hasGiven) {
            messages.add(new Message("NO_GIVEN_NAME", "No given name found"));
        }
        if (!hasFamily) {
            messages.add(new Message("NO_FAMILY_NAME", "No family name found"));
        }
        List<NameReading> readings = new ArrayList<>();
        readings.add(reading(parts, messages));
        if (plainTwoWords) {
            Map<String, String> swapped = new HashMap<>(parts);
            swapped.put("GivenName", parts.get("FamilyName"));
            swapped.put("FamilyName", parts.get("GivenName"));
            readings.add(reading(swapped, List.of(new Message("SWAPPED", "Second reading: given and family name swapped"))));
        }
        return new NameCheck(light, readings, List.of());
    }

    /**
     * Splits a whole name into parts; "Family, Given" is read with the comma. Returns whether the
     * name was just two words without any other hint (so the swapped reading is as likely).
     */
    static boolean interpret(String whole, Map<String, String> parts) {
        List<String> front;
        List<String> back = null;
        int comma = whole.indexOf(',');
        if (comma >= 0) {
            List<String> before = words(whole.substring(0, comma));
            List<String> after = words(whole.substring(comma + 1).replace(',', ' '));
            if (!after.isEmpty() && after.stream().allMatch(NameRules::isSuffix)) {
                front = before;
                front.addAll(after);
            } else {
                front = after;
                back = before;
            }
        } else {
            front = words(whole);
        }
        int keep = back == null ? 1 : 0;
        List<String> title = new ArrayList<>();
        List<String> initials = new ArrayList<>();
        List<String> infix = new ArrayList<>();
        List<String> suffix = new ArrayList<>();
        List<String> givenName;
        List<String> family;

        while (front.size() > keep && isSuffix(front.get(front.size() - 1))) {
            suffix.add(0, front.remove(front.size() - 1));
        }
        while (back != null && back.size() > 1 && isSuffix(back.get(back.size() - 1))) {
            suffix.add(0, back.remove(back.size() - 1));
        }
        while (!front.isEmpty() && isTitle(front.get(0))) {
            title.add(front.remove(0));
        }
        while (front.size() > keep && front.get(0).matches("(\\p{L}\\.)+\\p{L}?|\\p{L}")) {
            initials.add(front.remove(0).toUpperCase(Locale.ROOT));
        }

        if (back != null) {
            while (!front.isEmpty() && isInfix(front.get(front.size() - 1))) {
                infix.add(0, front.remove(front.size() - 1));
            }
            while (back.size() > 1 && isInfix(back.get(0))) {
                infix.add(back.remove(0));
            }
            givenName = front;
            family = back;
        } else {
            int start = -1;
            for (int i = 0; i < front.size() - 1 && start < 0; i++) {
                String word = front.get(i);
                boolean hinted = i > 0 || !title.isEmpty() || !initials.isEmpty() || word.equals(word.toLowerCase(Locale.ROOT));
                if (isInfix(word) && hinted) {
                    start = i;
                }
            }
            if (start >= 0) {
                int end = start;
                while (end < front.size() - 1 && isInfix(front.get(end))) {
                    end++;
                }
                givenName = front.subList(0, start);
                infix.addAll(front.subList(start, end));
                family = front.subList(end, front.size());
            } else if (front.size() >= 2 || !title.isEmpty() || !initials.isEmpty()) {
                int split = Math.max(front.size() - 1, 0);
                givenName = front.subList(0, split);
                family = front.subList(split, front.size());
            } else {
                givenName = front;
                family = List.of();
            }
        }

        put(parts, "Title", fixCase(title));
        put(parts, "Initials", String.join(" ", initials));
        put(parts, "GivenName", fixCase(givenName));
        put(parts, "Infix", String.join(" ", infix.stream().map(w -> w.equals(w.toUpperCase(Locale.ROOT)) ? w.toLowerCase(Locale.ROOT) : w).toList()));
        put(parts, "FamilyName", fixCase(family));
        put(parts, "Suffix", String.join(" ", suffix));
        return comma < 0 && title.isEmpty() && initials.isEmpty() && infix.isEmpty() && suffix.isEmpty()
                && givenName.size() == 1 && family.size() == 1;
    }

    static String genderOf(String title) {
        String first = title == null || title.isBlank() ? "" : clean(title.trim().split("\\s+")[0]);
        return MALE.contains(first) ? "Male" : FEMALE.contains(first) ? "Female" : "Unknown";
    }

    private static NameReading reading(Map<String, String> parts, List<Message> messages) {
        Map<String, String> ordered = new LinkedHashMap<>();
        List<String> written = new ArrayList<>();
        for (String type : PARTS) {
            if (parts.containsKey(type)) {
                ordered.put(type, parts.get(type));
                if (!type.equals("Gender")) {
                    written.add(parts.get(type));
                }
            }
        }
        return new NameReading(ordered, String.join(" ", written), messages);
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    private static String clean(String word) {
        return word.toLowerCase(Locale.ROOT).replaceAll("[.,]+$", "");
    }

    private static boolean isTitle(String word) {
        String w = clean(word);
        return MALE.contains(w) || FEMALE.contains(w) || OTHER_TITLES.contains(w);
    }

    private static boolean isInfix(String word) {
        return INFIXES.contains(word.toLowerCase(Locale.ROOT));
    }

    private static boolean isSuffix(String word) {
        return SUFFIXES.contains(clean(word));
    }

    /** Joins the words; words written all upper or all lower case get a capital at each start. */
    private static String fixCase(List<String> words) {
        List<String> fixed = new ArrayList<>();
        for (String word : words) {
            if (word.length() > 1 && (word.equals(word.toUpperCase(Locale.ROOT)) || word.equals(word.toLowerCase(Locale.ROOT)))) {
                StringBuilder sb = new StringBuilder();
                boolean start = true;
                for (char c : word.toLowerCase(Locale.ROOT).toCharArray()) {
                    sb.append(start ? Character.toUpperCase(c) : c);
                    start = c == '-' || c == '\'';
                }
                word = sb.toString();
            }
            fixed.add(word);
        }
        return String.join(" ", fixed);
    }

    private static void put(Map<String, String> parts, String type, String value) {
        if (!value.isEmpty()) {
            parts.put(type, value);
        }
    }
}
