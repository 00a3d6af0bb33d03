/*
 * Builds the display text of an Address and stores it on the object. Province, city and district
 * are joined with no separator into the text without street, and the street is then appended to
 * make the full text, which is also returned. For example, province A, city B, district C and
 * street D give ABC and ABCD.
 */
package com.galtavex.box.module.integral.address;

import com.galtavex.box.data.model.shop.Address;

public final class AddressFormatter {
    public static String format(Address address) {
        String province = address.getProvince();
        String city = address.getCity();
        String district = address.getDistrict();

        String formatted = "";
        formatted = formatted + province + city + district;
        address.setFormatWithOutAddress(formatted);
        formatted = formatted + address.getAddress();
        address.setFormat(formatted);
        return formatted;
    }
}
