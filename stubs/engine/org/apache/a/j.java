package org.apache.a;

/** Thrift runtime stand-in: TServiceClient, the marker of generated service clients. */
public interface j {}
