/*
 * Embosses an image on the GPU. The fragment shader subtracts the colour of the neighbouring
 * texel, one step back in both x and y, from the current texel. It turns that difference into a
 * weighted luminance and adds it to mid grey with full alpha, so flat areas come out grey and
 * edges lighter or darker. The step is one over TexSize, which setUniforms uploads for each draw
 * from the buffer's texture size, using the location found by onInit.
 */
package unnamed;

import android.opengl.GLES20;

public final class EmbossFilter extends GpuFilterBase {

    public int texSizeLocation;

    public EmbossFilter() {
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", "precision mediump float;\n" +
                "varying vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "const highp vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "uniform vec2 TexSize;\n" +
                "const vec4 bkColor = vec4(0.5, 0.5, 0.5, 1.0);\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    vec2 tex = textureCoordinate;\n" +
                "    vec2 upLeftUV = vec2(tex.x-1.0/TexSize.x, tex.y-1.0/TexSize.y);\n" +
                "    vec4 curColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    vec4 upLeftColor = texture2D(inputImageTexture, upLeftUV);\n" +
                "    vec4 delColor = curColor - upLeftColor;\n" +
                "    float luminance = dot(delColor.rgb, W);\n" +
                "    gl_FragColor = vec4(vec3(luminance), 0.0) + bkColor;\n" +
                "}");
    }

    @Override
    public final void onInit() {
        super.onInit();
        // Looked up after init has built programId.
        texSizeLocation = GLES20.glGetUniformLocation(programId, "TexSize");
    }

    @Override
    public final void setUniforms(Composition config, int time, FrameBuffer buffer) {
        // For example, texWidth 720 and texHeight 1280 make the shader sample the texel 1/720 and
        // 1/1280 away in texture coordinates.
        float[] texSize = new float[]{buffer.texWidth, buffer.texHeight};
        GLES20.glUniform2fv(texSizeLocation, 1, texSize, 0);
    }
}
