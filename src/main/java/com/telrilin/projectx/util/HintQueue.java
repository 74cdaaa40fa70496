package com.telrilin.projectx.util;

/** Queue of pending hints held by the progress hint screen (it keeps one and reads nothing from it). */
public class HintQueue<T> {
}
