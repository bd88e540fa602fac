/*
 * An immutable city name, the item type that AreaItemAdapter's city rows show.
 */
package com.peldevo.paint.bean.area;

public class CityList {
    private final String city;

    public CityList(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
