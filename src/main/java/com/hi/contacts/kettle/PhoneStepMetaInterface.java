/*
 * Declares accessors for the phone step's settings: the phone field name, the country field name
 * and the fallback default country.
 */
package com.hi.contacts.kettle;

import com.hi.contacts.services.model.Country;

public interface PhoneStepMetaInterface extends HIServiceStepMeta {
    String getPhoneFieldName();

    void setPhoneFieldName(String phoneFieldName);

    String getCountryFieldName();

    void setCountryFieldName(String countryFieldName);

    Country getDefaultCountry();

    void setDefaultCountry(Country defaultCountry);
}
