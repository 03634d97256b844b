/*
 * Holds one constant per country, each with its two-letter code and English name, and resolves
 * free text to a constant through find. PhoneServiceImpl sends getIsoCode to the phone service, so
 * the code is the value that leaves the program, while getName serves as the display name through
 * HasName. find first tries an exact match of the upper-cased text against constant names and
 * codes, and only then a case-insensitive match against English names, each pass in declaration
 * order.
 */
package com.hi.contacts.services.model;

import java.util.Locale;

import org.eobjects.metamodel.util.HasName;

/**
 * The ISO 3166-1 countries, each with its alpha-2 code and English short name. toString stays the
 * constant name, which is how step XML stores a country.
 */
public enum Country implements HasName {

    AFGHANISTAN("AF", "Afghanistan"),
    /**
     * Non-ASCII letters are written as Unicode escapes, so the names do not depend on the encoding
     * the source is compiled with.
     */
    ALAND_ISLANDS("AX", "\u00c5land Islands"),
    ALBANIA("AL", "Albania"),
    ALGERIA("DZ", "Algeria"),
    AMERICAN_SAMOA("AS", "American Samoa"),
    ANDORRA("AD", "Andorra"),
    ANGOLA("AO", "Angola"),
    ANGUILLA("AI", "Anguilla"),
    ANTARCTICA("AQ", "Antarctica"),
    ANTIGUA_BARBUDA("AG", "Antigua & Barbuda"),
    ARGENTINA("AR", "Argentina"),
    ARMENIA("AM", "Armenia"),
    ARUBA("AW", "Aruba"),
    AUSTRALIA("AU", "Australia"),
    AUSTRIA("AT", "Austria"),
    AZERBAIJAN("AZ", "Azerbaijan"),
    BAHAMAS("BS", "Bahamas"),
    BAHRAIN("BH", "Bahrain"),
    BANGLADESH("BD", "Bangladesh"),
    BARBADOS("BB", "Barbados"),
    BELARUS("BY", "Belarus"),
    BELGIUM("BE", "Belgium"),
    BELIZE("BZ", "Belize"),
    BENIN("BJ", "Benin"),
    BERMUDA("BM", "Bermuda"),
    BHUTAN("BT", "Bhutan"),
    BOLIVIA("BO", "Bolivia"),
    BOSNIA_HERZEGOVINA("BA", "Bosnia & Herzegovina"),
    BOTSWANA("BW", "Botswana"),
    BOUVET_ISLAND("BV", "Bouvet Island"),
    BRAZIL("BR", "Brazil"),
    BRITISH_INDIAN_OCEAN_TERRITORY("IO", "British Indian Ocean Territory"),
    BRITISH_VIRGIN_ISLANDS("VG", "British Virgin Islands"),
    BRUNEI("BN", "Brunei"),
    BULGARIA("BG", "Bulgaria"),
    BURKINA_FASO("BF", "Burkina Faso"),
    BURUNDI("BI", "Burundi"),
    CAMBODIA("KH", "Cambodia"),
    CAMEROON("CM", "Cameroon"),
    CANADA("CA", "Canada"),
    CAPE_VERDE("CV", "Cape Verde"),
    /**
     * Names are compared whole, never by containment, so find("Netherlands") returns NETHERLANDS
     * and never this constant.
     */
    CARIBBEAN_NETHERLANDS("BQ", "Caribbean Netherlands"),
    CAYMAN_ISLANDS("KY", "Cayman Islands"),
    CENTRAL_AFRICAN_REPUBLIC("CF", "Central African Republic"),
    CHAD("TD", "Chad"),
    CHILE("CL", "Chile"),
    CHINA("CN", "China"),
    CHRISTMAS_ISLAND("CX", "Christmas Island"),
    COCOS_KEELING_ISLANDS("CC", "Cocos (Keeling) Islands"),
    COLOMBIA("CO", "Colombia"),
    COMOROS("KM", "Comoros"),
    /**
     * find("Congo") returns null, because neither Congo has that name or code; the text must be
     * the full name, the code or the constant name.
     */
    CONGO_BRAZZAVILLE("CG", "Congo - Brazzaville"),
    CONGO_KINSHASA("CD", "Congo - Kinshasa"),
    COOK_ISLANDS("CK", "Cook Islands"),
    COSTA_RICA("CR", "Costa Rica"),
    COTE_D_IVOIRE("CI", "C\u00f4te d\u2019Ivoire"),
    CROATIA("HR", "Croatia"),
    CUBA("CU", "Cuba"),
    CURACAO("CW", "Cura\u00e7ao"),
    CYPRUS("CY", "Cyprus"),
    CZECHIA("CZ", "Czechia"),
    DENMARK("DK", "Denmark"),
    DJIBOUTI("DJ", "Djibouti"),
    DOMINICA("DM", "Dominica"),
    DOMINICAN_REPUBLIC("DO", "Dominican Republic"),
    ECUADOR("EC", "Ecuador"),
    EGYPT("EG", "Egypt"),
    EL_SALVADOR("SV", "El Salvador"),
    EQUATORIAL_GUINEA("GQ", "Equatorial Guinea"),
    ERITREA("ER", "Eritrea"),
    ESTONIA("EE", "Estonia"),
    ESWATINI("SZ", "Eswatini"),
    ETHIOPIA("ET", "Ethiopia"),
    FALKLAND_ISLANDS("FK", "Falkland Islands"),
    FAROE_ISLANDS("FO", "Faroe Islands"),
    FIJI("FJ", "Fiji"),
    FINLAND("FI", "Finland"),
    FRANCE("FR", "France"),
    FRENCH_GUIANA("GF", "French Guiana"),
    FRENCH_POLYNESIA("PF", "French Polynesia"),
    FRENCH_SOUTHERN_TERRITORIES("TF", "French Southern Territories"),
    GABON("GA", "Gabon"),
    GAMBIA("GM", "Gambia"),
    GEORGIA("GE", "Georgia"),
    GERMANY("DE", "Germany"),
    GHANA("GH", "Ghana"),
    GIBRALTAR("GI", "Gibraltar"),
    GREECE("GR", "Greece"),
    GREENLAND("GL", "Greenland"),
    GRENADA("GD", "Grenada"),
    GUADELOUPE("GP", "Guadeloupe"),
    GUAM("GU", "Guam"),
    GUATEMALA("GT", "Guatemala"),
    GUERNSEY("GG", "Guernsey"),
    GUINEA("GN", "Guinea"),
    GUINEA_BISSAU("GW", "Guinea-Bissau"),
    GUYANA("GY", "Guyana"),
    HAITI("HT", "Haiti"),
    HEARD_MCDONALD_ISLANDS("HM", "Heard & McDonald Islands"),
    HONDURAS("HN", "Honduras"),
    /**
     * find("Hong Kong") returns null; only the full name, "HK" or the constant name resolve here.
     */
    HONG_KONG_SAR_CHINA("HK", "Hong Kong SAR China"),
    HUNGARY("HU", "Hungary"),
    ICELAND("IS", "Iceland"),
    INDIA("IN", "India"),
    INDONESIA("ID", "Indonesia"),
    IRAN("IR", "Iran"),
    IRAQ("IQ", "Iraq"),
    IRELAND("IE", "Ireland"),
    ISLE_OF_MAN("IM", "Isle of Man"),
    ISRAEL("IL", "Israel"),
    ITALY("IT", "Italy"),
    JAMAICA("JM", "Jamaica"),
    JAPAN("JP", "Japan"),
    JERSEY("JE", "Jersey"),
    JORDAN("JO", "Jordan"),
    KAZAKHSTAN("KZ", "Kazakhstan"),
    KENYA("KE", "Kenya"),
    KIRIBATI("KI", "Kiribati"),
    KUWAIT("KW", "Kuwait"),
    KYRGYZSTAN("KG", "Kyrgyzstan"),
    LAOS("LA", "Laos"),
    LATVIA("LV", "Latvia"),
    LEBANON("LB", "Lebanon"),
    LESOTHO("LS", "Lesotho"),
    LIBERIA("LR", "Liberia"),
    LIBYA("LY", "Libya"),
    LIECHTENSTEIN("LI", "Liechtenstein"),
    LITHUANIA("LT", "Lithuania"),
    LUXEMBOURG("LU", "Luxembourg"),
    MACAO_SAR_CHINA("MO", "Macao SAR China"),
    MADAGASCAR("MG", "Madagascar"),
    MALAWI("MW", "Malawi"),
    MALAYSIA("MY", "Malaysia"),
    MALDIVES("MV", "Maldives"),
    MALI("ML", "Mali"),
    MALTA("MT", "Malta"),
    MARSHALL_ISLANDS("MH", "Marshall Islands"),
    MARTINIQUE("MQ", "Martinique"),
    MAURITANIA("MR", "Mauritania"),
    MAURITIUS("MU", "Mauritius"),
    MAYOTTE("YT", "Mayotte"),
    MEXICO("MX", "Mexico"),
    MICRONESIA("FM", "Micronesia"),
    MOLDOVA("MD", "Moldova"),
    MONACO("MC", "Monaco"),
    MONGOLIA("MN", "Mongolia"),
    MONTENEGRO("ME", "Montenegro"),
    MONTSERRAT("MS", "Montserrat"),
    MOROCCO("MA", "Morocco"),
    MOZAMBIQUE("MZ", "Mozambique"),
    MYANMAR_BURMA("MM", "Myanmar (Burma)"),
    NAMIBIA("NA", "Namibia"),
    NAURU("NR", "Nauru"),
    NEPAL("NP", "Nepal"),
    NETHERLANDS("NL", "Netherlands"),
    NEW_CALEDONIA("NC", "New Caledonia"),
    NEW_ZEALAND("NZ", "New Zealand"),
    NICARAGUA("NI", "Nicaragua"),
    NIGER("NE", "Niger"),
    NIGERIA("NG", "Nigeria"),
    NIUE("NU", "Niue"),
    NORFOLK_ISLAND("NF", "Norfolk Island"),
    NORTHERN_MARIANA_ISLANDS("MP", "Northern Mariana Islands"),
    NORTH_KOREA("KP", "North Korea"),
    NORTH_MACEDONIA("MK", "North Macedonia"),
    NORWAY("NO", "Norway"),
    OMAN("OM", "Oman"),
    PAKISTAN("PK", "Pakistan"),
    PALAU("PW", "Palau"),
    PALESTINIAN_TERRITORIES("PS", "Palestinian Territories"),
    PANAMA("PA", "Panama"),
    PAPUA_NEW_GUINEA("PG", "Papua New Guinea"),
    PARAGUAY("PY", "Paraguay"),
    PERU("PE", "Peru"),
    PHILIPPINES("PH", "Philippines"),
    PITCAIRN_ISLANDS("PN", "Pitcairn Islands"),
    POLAND("PL", "Poland"),
    PORTUGAL("PT", "Portugal"),
    PUERTO_RICO("PR", "Puerto Rico"),
    QATAR("QA", "Qatar"),
    REUNION("RE", "R\u00e9union"),
    ROMANIA("RO", "Romania"),
    RUSSIA("RU", "Russia"),
    RWANDA("RW", "Rwanda"),
    SAMOA("WS", "Samoa"),
    SAN_MARINO("SM", "San Marino"),
    SAO_TOME_PRINCIPE("ST", "S\u00e3o Tom\u00e9 & Pr\u00edncipe"),
    SAUDI_ARABIA("SA", "Saudi Arabia"),
    SENEGAL("SN", "Senegal"),
    SERBIA("RS", "Serbia"),
    SEYCHELLES("SC", "Seychelles"),
    SIERRA_LEONE("SL", "Sierra Leone"),
    SINGAPORE("SG", "Singapore"),
    SINT_MAARTEN("SX", "Sint Maarten"),
    SLOVAKIA("SK", "Slovakia"),
    SLOVENIA("SI", "Slovenia"),
    SOLOMON_ISLANDS("SB", "Solomon Islands"),
    SOMALIA("SO", "Somalia"),
    SOUTH_AFRICA("ZA", "South Africa"),
    SOUTH_GEORGIA_SOUTH_SANDWICH_ISLANDS("GS", "South Georgia & South Sandwich Islands"),
    SOUTH_KOREA("KR", "South Korea"),
    SOUTH_SUDAN("SS", "South Sudan"),
    SPAIN("ES", "Spain"),
    SRI_LANKA("LK", "Sri Lanka"),
    ST_BARTHELEMY("BL", "St. Barth\u00e9lemy"),
    ST_HELENA("SH", "St. Helena"),
    ST_KITTS_NEVIS("KN", "St. Kitts & Nevis"),
    ST_LUCIA("LC", "St. Lucia"),
    ST_MARTIN("MF", "St. Martin"),
    ST_PIERRE_MIQUELON("PM", "St. Pierre & Miquelon"),
    ST_VINCENT_GRENADINES("VC", "St. Vincent & Grenadines"),
    SUDAN("SD", "Sudan"),
    SURINAME("SR", "Suriname"),
    SVALBARD_JAN_MAYEN("SJ", "Svalbard & Jan Mayen"),
    SWEDEN("SE", "Sweden"),
    /**
     * find("ch") returns this constant, not CHINA, whose code is "CN".
     */
    SWITZERLAND("CH", "Switzerland"),
    SYRIA("SY", "Syria"),
    TAIWAN("TW", "Taiwan"),
    TAJIKISTAN("TJ", "Tajikistan"),
    TANZANIA("TZ", "Tanzania"),
    THAILAND("TH", "Thailand"),
    TIMOR_LESTE("TL", "Timor-Leste"),
    TOGO("TG", "Togo"),
    TOKELAU("TK", "Tokelau"),
    TONGA("TO", "Tonga"),
    TRINIDAD_TOBAGO("TT", "Trinidad & Tobago"),
    TUNISIA("TN", "Tunisia"),
    TURKEY("TR", "Turkey"),
    TURKMENISTAN("TM", "Turkmenistan"),
    TURKS_CAICOS_ISLANDS("TC", "Turks & Caicos Islands"),
    TUVALU("TV", "Tuvalu"),
    UGANDA("UG", "Uganda"),
    UKRAINE("UA", "Ukraine"),
    UNITED_ARAB_EMIRATES("AE", "United Arab Emirates"),
    /**
     * The code is "GB", so find("UK") matches no code, constant name or English name and returns
     * null.
     */
    UNITED_KINGDOM("GB", "United Kingdom"),
    UNITED_STATES("US", "United States"),
    URUGUAY("UY", "Uruguay"),
    UZBEKISTAN("UZ", "Uzbekistan"),
    U_S_OUTLYING_ISLANDS("UM", "U.S. Outlying Islands"),
    U_S_VIRGIN_ISLANDS("VI", "U.S. Virgin Islands"),
    VANUATU("VU", "Vanuatu"),
    VATICAN_CITY("VA", "Vatican City"),
    VENEZUELA("VE", "Venezuela"),
    VIETNAM("VN", "Vietnam"),
    WALLIS_FUTUNA("WF", "Wallis & Futuna"),
    WESTERN_SAHARA("EH", "Western Sahara"),
    YEMEN("YE", "Yemen"),
    ZAMBIA("ZM", "Zambia"),
    ZIMBABWE("ZW", "Zimbabwe");

    /**
     * Stored upper-case; find compares it with the upper-cased text, so a lower-case code here
     * would never match.
     */
    private final String _isoCode;
    /**
     * Compared ignoring case in find's second pass, but otherwise exactly, spaces and punctuation
     * included.
     */
    private final String _name;

    private Country(String isoCode, String name) {
        _isoCode = isoCode;
        _name = name;
    }

    /**
     * The ISO 3166-1 alpha-2 code, e.g. "NL".
     */
    public String getIsoCode() {
        return _isoCode;
    }

    /**
     * The English short name, e.g. "Netherlands".
     */
    @Override
    public String getName() {
        return _name;
    }

    /**
     * The country whose constant name, ISO code or English name equals the text, ignoring case and
     * surrounding spaces; null when the text is null, blank or matches none.
     */
    public static Country find(String text) {
        // Checked before trim, which would throw on null.
        if (text == null) {
            return null;
        }
        // Surrounding spaces are removed for both passes, e.g. " nl " becomes "nl".
        final String trimmed = text.trim();
        // Locale.ROOT keeps the upper-casing the same under every default locale; under a Turkish
        // locale "it" would become "İT" and miss ITALY's code.
        final String key = trimmed.toUpperCase(Locale.ROOT);
        // First pass: "nl" gives the key "NL" and matches NETHERLANDS by code; "united_kingdom"
        // gives "UNITED_KINGDOM" and matches by constant name, so a stored toString value resolves
        // here.
        for (Country country : values()) {
            if (country.name().equals(key) || country._isoCode.equals(key)) {
                // Every constant name is longer than two letters, so a key can never match one
                // constant by name and another by code.
                return country;
            }
        }
        // The second pass uses the trimmed text, not the upper-cased key: "united kingdom" misses
        // the first pass (space instead of underscore) and matches here, while "Antigua and
        // Barbuda" matches neither, since the name is spelled with "&".
        for (Country country : values()) {
            if (country._name.equalsIgnoreCase(trimmed)) {
                return country;
            }
        }
        // Text that matches neither pass ends here.
        return null;
    }

    /**
     * As find(String), but returns defaultCountry instead of null.
     */
    public static Country find(String text, Country defaultCountry) {
        // defaultCountry may be null, in which case this behaves like find(text).
        final Country country = find(text);
        if (country == null) {
            return defaultCountry;
        }
        return country;
    }
}
