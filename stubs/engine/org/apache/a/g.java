package org.apache.a;

/** Thrift runtime stand-in: TEnum, the marker of generated enum classes. */
public interface g {}
