/*
 * Loads a vertex and a fragment shader source, prefixes both with a shared header, and compiles
 * them into a q program. Sources are looked up first under rootPath, then under extAssetsDir plus
 * rootPath.
 */
package com.app.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.q;

public final class ShaderLoader {
    public static String rootPath = "";
    public static String extAssetsDir = "ext_assets/";
    public static boolean pedantic = true;
    
    public static q loadProgram(String vertex, String fragment) {
        // The empty header still leaves each source starting with a newline.
        return loadProgram(vertex, fragment, "");
    }
    
    public static q loadProgram(String vertexName, String fragmentName, String memory) {
        String vert, frag;
        
        vert = readSource(vertexName + ".vertex");
        frag = readSource(fragmentName + ".fragment");
        
        // This sets a static on q, so it applies to every program built afterwards.
        q.b = pedantic;
        
        // With memory "#define X" and vertex text "void main(){}", the vertex input is "#define
        // X\nvoid main(){}".
        q program = new q(memory + "\n" + vert, memory + "\n" + frag);
        
        // When a() is false, the text from c() is logged, then Gdx.app.g() runs.
        if (!program.a()) {
            Gdx.app.b("ShaderLoader", program.c());
            Gdx.app.g();
        }
        
        return program;
    }
    
    private static String readSource(String name) {
        String fullPath, source = null;
        
        fullPath = rootPath + name;
        try {
            source = Gdx.files.b(fullPath).d(null);
        } catch (Exception e1) { }
        
        if (source == null) {
            fullPath = extAssetsDir + rootPath + name;
            try {
                source = Gdx.files.b(fullPath).d(null);
            } catch (Exception e) {
                Gdx.app.a("ShaderLoader", "Fail to read shader '" + fullPath + "': " + e.getMessage());
            }
        }
        
        // This is null if both paths fail.
        return source;
    }
}
