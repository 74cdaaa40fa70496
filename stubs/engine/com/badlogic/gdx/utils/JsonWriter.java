package com.badlogic.gdx.utils;

/** Engine stand-in (written from this project's callers): JSON output styles. */
public class JsonWriter {
    public enum OutputType { json, javascript, minimal }
}
