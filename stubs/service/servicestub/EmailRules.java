// Stands in for the vendor's data-quality web service (the remote SOAP server the plug-in calls).
package servicestub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * E-mail check: the syntax of local@domain, and the domain compared by edit distance with a few
 * well-known mail domains. A near miss is corrected (ORANGE), a known or well-formed domain is
 * kept (GREEN), anything malformed is RED without a suggestion.
 */
final class EmailRules {

    /** The answer of one check; email is the primary suggestion, null when there is none. */
    record EmailCheck(String trafficLight, String email, List<Message> messages, List<Alternative> alternatives) {
    }

    /** A further suggestion with its own messages. */
    record Alternative(String email, List<Message> messages) {
    }

    static final List<String> KNOWN_DOMAINS = List.of("gmail.com", "googlemail.com", "hotmail.com", "yahoo.com",
            "outlook.com", "live.com", "msn.com", "aol.com", "icloud.com", "mail.com", "protonmail.com", "gmx.net",
            "gmx.de", "web.de", "t-online.de");

    private static final String ATOM = "[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+";
    private static final Pattern LOCAL_PART = Pattern.compile(ATOM + "(\\." + ATOM + ")*");
    private static final Pattern DOMAIN = Pattern.compile("([a-z0-9]([a-z0-9-]*[a-z0-9])?\\.)+[a-z]{2,}");

    private EmailRules() {
    }

    static EmailCheck check(String input) {
        String email = input == null ? "" : input.trim();
        if (email.isEmpty()) {
            return red("EMPTY", "No e-mail address given");
        }
        int at = email.indexOf('@');
        if (at < 0 || at != email.lastIndexOf('@')) {
            return red("SYNTAX_ERROR", "An e-mail address needs exactly one @: " + email);
        }
        String local = email.substring(0, at);
        String domain = email.substring(at + 1).toLowerCase(Locale.ROOT);
        if (local.length() > 64 || !LOCAL_PART.matcher(local).matches()) {
            return red("INVALID_LOCAL_PART", "The part before the @ is not valid: '" + local + "'");
        }
        if (domain.isEmpty()) {
            return red("NO_DOMAIN", "The e-mail address has no domain: " + email);
        }

        if (!KNOWN_DOMAINS.contains(domain)) {
            int limit = domain.length() < 8 ? 1 : 2;
            List<String> near = new ArrayList<>();
            for (String known : KNOWN_DOMAINS) {
                if (distance(domain, known) <= limit) {
                    near.add(known);
                }
            }
            if (!near.isEmpty()) {
                near.sort(Comparator.comparingInt(known -> distance(domain, known)));
                List<Alternative> alternatives = new ArrayList<>();
                for (String other : near.subList(1, near.size())) {
                    alternatives.add(new Alternative(local + "@" + other, List.of(new Message("SIMILAR_DOMAIN",
                            "Domain " + domain + " is also close to " + other))));
                }
                return new EmailCheck("ORANGE", local + "@" + near.get(0), List.of(new Message("DOMAIN_CORRECTED",
                        "Domain " + domain + " looks like a misspelling of " + near.get(0))), alternatives);
            }
        }
        if (domain.length() > 253 || !DOMAIN.matcher(domain).matches()) {
            return red("INVALID_DOMAIN", "The domain is not valid: '" + domain + "'");
        }
        Message message = KNOWN_DOMAINS.contains(domain) ? new Message("KNOWN_DOMAIN", domain + " is a well-known mail domain")
                : new Message("PLAUSIBLE_DOMAIN", domain + " is well-formed but not a well-known mail domain");
        return new EmailCheck("GREEN", local + "@" + domain, List.of(message), List.of());
    }

    /** Edit distance (insert, delete, substitute, swap of neighbours). */
    static int distance(String a, String b) {
        int[][] d = new int[a.length() + 1][b.length() + 1];
        for (int i = 0; i <= a.length(); i++) {
            for (int j = 0; j <= b.length(); j++) {
                if (i == 0 || j == 0) {
                    d[i][j] = i + j;
                    continue;
                }
                int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                d[i][j] = Math.min(Math.min(d[i - 1][j] + 1, d[i][j - 1] + 1), d[i - 1][j - 1] + cost);
                if (i > 1 && j > 1 && a.charAt(i - 1) == b.charAt(j - 2) && a.charAt(i - 2) == b.charAt(j - 1)) {
                    d[i][j] = Math.min(d[i][j], d[i - 2][j - 2] + 1);
                }
            }
        }
        return d[a.length()][b.length()];
    }

    private static EmailCheck red(String code, String text) {
        return new EmailCheck("RED", null, List.of(new Message(code, text)), List.of());
    }
}
