package com.welrerio.wifi.Model;

/**
 * How the music's colours are shaped; the order is that of the style popup's items (0, 1, 2).
 */
public enum MusicStyle {
    CLASSICAL, DEFAULT, ROCK
}
