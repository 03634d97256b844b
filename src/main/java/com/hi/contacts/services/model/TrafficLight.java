package com.hi.contacts.services.model;

import org.eobjects.metamodel.util.HasName;

/**
 * Overall verdict of a service call on a record. toString stays the constant name, which is what
 * the steps write into rows and step XML.
 */
public enum TrafficLight implements HasName {

    GREEN("Green"), ORANGE("Orange"), RED("Red"), NOT_PROCESSED("Not processed");

    private final String _name;

    private TrafficLight(String name) {
        _name = name;
    }

    @Override
    public String getName() {
        return _name;
    }
}
