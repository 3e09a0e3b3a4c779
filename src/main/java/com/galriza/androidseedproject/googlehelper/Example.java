/*
 * Plain holder for a Distance Matrix reply with no setters or getters, so only field-level
 * deserialization fills it and only toString reads it. rows has one Row per origin, and each Row
 * has one Element per destination.
 */
package com.galriza.androidseedproject.googlehelper;

import java.util.List;

/**
 * Google Distance Matrix reply (distancematrix/json); the fields are named as its JSON keys.
 */
public class Example {
    private List<String> destination_addresses;
    private List<String> origin_addresses;
    private List<Row> rows;
    private String status;

    public static class Row {
        private List<Element> elements;

        @Override
        public String toString() {
            return "Row{elements=" + elements + '}';
        }
    }

    public static class Element {
        private Value distance;
        private Value duration;
        private String status;

        @Override
        public String toString() {
            return "Element{distance=" + distance + ", duration=" + duration + ", status='" + status + "'}";
        }
    }

    public static class Value {
        private String text;
        /**
         * value is the numeric amount (metres for distance, seconds for duration) and text is its
         * display form, so toString prints something like "5.2 km (5200)".
         */
        private long value;

        @Override
        public String toString() {
            return text + " (" + value + ")";
        }
    }

    @Override
    public String toString() {
        return "Example{destination_addresses=" + destination_addresses + ", origin_addresses="
                + origin_addresses + ", rows=" + rows + ", status='" + status + "'}";
    }
}
