/*
 * GPU filter that darkens an image toward its edges, with a border thickness that changes from
 * frame to frame. The constructor hands a pass-through vertex shader and a masking fragment shader
 * to GpuFilterBase. onInit then finds the uRandom uniform, and onDrawFrame writes a sine-based
 * value into it from the frame progress. That value scales the inset rectangle, and pixels outside
 * it drop to zero.
 */
package unnamed;

import android.opengl.GLES20;

public final class VignetteFilter extends GpuFilterBase {
    /**
     * glGetUniformLocation returns -1 if the linked program has no active uRandom, and GL ignores
     * glUniform1f writes to location -1.
     */
    public int uniformRandomLocation;

    public VignetteFilter() {
        // The fragment shader insets a rectangle by 50·uRandom pixels inside a fixed 700 by 1000
        // frame, measured in gl_FragCoord. Inside the rectangle, the distance to the nearest edge,
        // normalized by that frame, goes through pow(d, 0.4) and then smoothstep(0, 1); outside,
        // the mask is 0. Because coefficient.x is 0, the output is texel·mask. Example: with
        // uRandom 1 and a fragment at (100, 500), edges at 50, 650, 50 and 950 give distances
        // 0.071, 0.786, 0.45 and 0.45. pow(0.071, 0.4) is about 0.35, and smoothstep gives about
        // 0.28, so the texel keeps about 28%.
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", "precision highp float;\n" +
                "            varying vec2 textureCoordinate;\n" +
                "            vec4 coefficient = vec4(0.0,0.5,1.0,0.4); \n" +
                "            vec4 color = vec4(1.0,1.0,1.0,1.0);\n" +
                "            vec2 touchPoint = vec2(0.5,0.5);\n" +
                "            uniform sampler2D inputImageTexture;\n" +
                "            vec2 resolution = vec2(700.0,1000.0);\n" +
                "            uniform float uRandom;\n" +
                "            float dis = 50.0;\n" +
                "           \n" +
                "            float getMask(float radius, vec2 pos, vec2 centre)\n" +
                "            {\n" +
                "                float rDis = dis * uRandom;\n" +
                "                float xDis = rDis/resolution.x;\n" +
                "                float yDis = rDis/resolution.y;\n" +
                "                float l = 0.0 + rDis;\n" +
                "                float r = resolution.x - rDis;\n" +
                "                float b = 0.0 + rDis;\n" +
                "                float t = resolution.y - rDis;\n" +
                "                if(pos.x < r && pos.x >l && pos.y < t && pos.y > b){\n" +
                "                    float dis1 = abs(pos.x - l) / resolution.x;\n" +
                "                   float dis2 = abs(pos.x - r) / resolution.x;\n" +
                "                   float dis3 = abs(pos.y - t) / resolution.y;\n" +
                "                   float dis4 = abs(pos.y - b) / resolution.y;\n" +
                "                   //return 1.0;\n" +
                "                   float minDis = min(dis1,min(dis2,min(dis3,dis4)));\n" +
                "                   return smoothstep(0.0, coefficient.z, pow(minDis, coefficient.w));\n" +
                "                } else{\n" +
                "                   return 0.0;\n" +
                "                }\n" +
                "            }\n" +
                "\n" +
                "            void main()\n" +
                "            {\n" +
                "                vec2 centre = touchPoint;\n" +
                "                vec4 tc = texture2D(inputImageTexture,textureCoordinate);\n" +
                "                float mask = getMask(coefficient.y, gl_FragCoord.xy, centre);\n" +
                "                if (coefficient.x == 0.0)\n" +
                "                    gl_FragColor = vec4(tc*mask*color);\n" +
                "                else\n" +
                "                    gl_FragColor = vec4(tc*(1.0-coefficient.x*mask*color));\n" +
                "           }");
    }

    @Override
    public final void onInit() {
        super.onInit();
        GlUtils.checkGlError();
        // Looked up once after super.onInit; onDrawFrame writes through this location.
        this.uniformRandomLocation = GLES20.glGetUniformLocation(this.programId, "uRandom");
        GlUtils.checkGlError();
    }

    // Pulses the vignette inset between 1.0 and 1.2 once every 0.2 units
    @Override
    public final void onDrawFrame(float progress) {
        // progress 0.1 gives sin(0.5π)·0.2+1 = 1.2, a 60 pixel inset. Negative progress keeps its
        // sign under %, dropping the value below 1.0.
        GLES20.glUniform1f(this.uniformRandomLocation,
                (float) Math.sin(progress % 0.2F / 0.2F * Math.PI) * 0.2F + 1.0F
        );
    }
}
