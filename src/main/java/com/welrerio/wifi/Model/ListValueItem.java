package com.welrerio.wifi.Model;

/**
 * One entry of a list popup: the value it stands for and the text it shows.
 */
public class ListValueItem {
    public int id;
    public String name;

    public ListValueItem(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
