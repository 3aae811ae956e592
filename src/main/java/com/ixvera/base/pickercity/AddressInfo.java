package com.ixvera.base.pickercity;

import java.io.Serializable;

/**
 * The area picked in PickerUtil's city picker. Levels below the picker's depth stay null.
 */
public class AddressInfo implements Serializable {

    public String proviceName;
    public String cityName;
    public String districtName;
}
