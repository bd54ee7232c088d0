package com.melnelin.vzcsd.event;

/**
 * A city was picked in the city dialog.
 */
public class SearchCityWallEvent {
    private String city;

    public SearchCityWallEvent(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
