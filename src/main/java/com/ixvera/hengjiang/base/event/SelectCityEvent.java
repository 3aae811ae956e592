/*
 * Carries an int type and a city string together, both supplied at construction and exposed as
 * public fields.
 */
package com.ixvera.hengjiang.base.event;

public class SelectCityEvent {

    public SelectCityEvent(int type, String city) {
        this.type = type;
        this.city = city;
    }

    public int type;
    public String city;
}
