/*
 * Builds a four-vertex mesh that covers the whole screen in clip space, with texture coordinates
 * running from 0 to 1 across it. Every instance refills the same static array with identical
 * values, so the shared state stays consistent.
 */
package com.app.render.quad;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;

public final class FullscreenQuad {
    // Interleaved x, y, u, v for each of the four corners
    private static float[] vertices = new float[16];
    
    public Mesh mesh;
    public FullscreenQuad() {
        // Corners go (-1,-1), (1,-1), (1,1), (-1,1), counterclockwise, each with its matching
        // (u,v) from (0,0) to (0,1).
        vertices[ 0] = -1f;
        vertices[ 1] = -1f;
        vertices[ 4] =  1f;
        vertices[ 5] = -1f;
        vertices[ 8] =  1f;
        vertices[ 9] =  1f;
        vertices[12] = -1f;
        vertices[13] =  1f;

        vertices[ 2] = 0.0f;
        vertices[ 3] = 0.0f;
        vertices[ 6] = 1f;
        vertices[ 7] = 0.0f;
        vertices[10] = 1f;
        vertices[11] = 1f;
        vertices[14] = 0.0f;
        vertices[15] = 1f;
        
        // Four vertices and zero indices, with two components per attribute, giving four floats
        // per vertex.
        mesh = new Mesh(Mesh.VertexDataType.a, true, 4, 0, new VertexAttribute(1, 2, "a_position"), new VertexAttribute(16, 2, "a_texCoord0"));
        
        mesh.b.a(vertices, vertices.length);
    }
}
