package com.telrilin.projectx.loaders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Array;

/**
 * Builds a shader program from a vertex and a fragment file that share the asset name.
 */
public final class ShaderLoader extends SynchronousAssetLoader<ShaderProgram, AssetLoaderParameters<ShaderProgram>> {
    public ShaderLoader() {
        this(new com.badlogic.gdx.a.a.a.a_2());
    }

    public ShaderLoader(FileHandleResolver resolver) {
        super(resolver);
        // This is a static ShaderProgram setting, so it changes behaviour for every shader
        // program, not just the ones loaded here.
        ShaderProgram.pedantic = false;
    }

    @Override
    public ShaderProgram load(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<ShaderProgram> parameter) {
        final ShaderProgram shader;
        // the shader is made of a ".vert" and a ".frag" file
        FileHandle vertex = file.b(fileName + ".vert");
        FileHandle fragment = file.b(fileName + ".frag");

        shader = new ShaderProgram(vertex, fragment);
        // A shader that fails to compile is logged and still returned, so callers get a program
        // that cannot be used rather than an exception.
        if (!shader.e) {
            Gdx.app.b("ShaderLoader", "Shader compilation failed:\n" + shader.a());
        }
        return shader;
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<ShaderProgram> parameter) {
        // Shaders depend on no other assets.
        return null;
    }
}
