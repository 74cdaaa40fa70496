package com.badlogic.gdx.graphics.glutils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the engine's shader program: no GPU program; it keeps its sources and the uniform
 * values set on it, and compiles when both sources hold a main function.
 */
public class q implements com.badlogic.gdx.utils.l {
    /** pedantic: fail on uniforms the program doesn't declare */
    public static boolean b = true;

    public final String vertexShaderSource, fragmentShaderSource;
    public final Map<String, Object> uniforms = new HashMap<>();
    public boolean disposed;

    public q(String vertexShader, String fragmentShader) {
        vertexShaderSource = vertexShader;
        fragmentShaderSource = fragmentShader;
    }

    /** compiled */
    public boolean a() {
        return vertexShaderSource != null && vertexShaderSource.contains("main") && fragmentShaderSource != null && fragmentShaderSource.contains("main");
    }

    /** compile log */
    public String c() {
        return a() ? "" : "shader source has no main function";
    }

    /**
     * The pedantic flag b is never read, so any uniform name is stored; libGDX's ShaderProgram
     * throws for a uniform the program lacks while pedantic is on.
     */
    public void a(String name, int value) {
        uniforms.put(name, value);
    }

    public void a(String name, float value) {
        uniforms.put(name, value);
    }

    public void a(String name, float v1, float v2) {
        uniforms.put(name, new float[]{v1, v2});
    }

    public void a(String name, float v1, float v2, float v3, float v4) {
        uniforms.put(name, new float[]{v1, v2, v3, v4});
    }

    public void a(String name, float[] values, int offset, int length) {
        uniforms.put(name, java.util.Arrays.copyOfRange(values, offset, offset + length));
    }

    public void dispose() {
        disposed = true;
    }
}
