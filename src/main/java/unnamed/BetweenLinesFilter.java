/*
 * A GPU filter whose fragment shader keeps a texel only when its position lies strictly between
 * two lines and makes every other texel fully transparent. The vertex shader passes position.xy on
 * as vPosition, so the test runs in clip coordinates (-1 to 1), not in texture coordinates. onInit
 * looks up the uniform handles once the program exists. Each onDrawFrame call uploads the public
 * slope, intercept and flag fields, so callers set those fields before drawing.
 */
package unnamed;

import android.opengl.GLES20;

public final class BetweenLinesFilter extends GpuFilterBase {
    /**
     * Uniform handles for k1, k2, b1 and b2, filled by onInit and read by onDrawFrame.
     */
    public int slope1Location, slope2Location;
    public int intercept1Location, intercept2Location;
    /**
     * With isSlopeExisted true the lines are y = slope*x + intercept in clip space. With it false
     * the lines are the vertical x = intercept1 and x = intercept2, and the slopes are ignored by
     * the shader.
     */
    public float slope1, slope2;
    public float intercept1, intercept2;
    /**
     * Sent to the shader as the int uniform kExistedInt (1 or 0), which the shader turns back into
     * a bool.
     */
    public boolean isSlopeExisted;
    public int slopeExistedLocation;

    // keeps the pixels between the lines y = k1*x + b1 and y = k2*x + b2
    // (x = b1 and x = b2 without a slope), the rest becomes transparent
    public BetweenLinesFilter(){
        // Equal intercepts keep nothing. For sloped lines the shader draws a perpendicular through
        // the pixel (slope -1/k1), finds where it meets each line, and keeps the pixel when the
        // two meeting points lie on opposite sides of it in x. Example: k1=k2=1, b1=0, b2=0.5,
        // pixel (0,0.25) gives ck=-1, cb=0.25, x1=0.125 and x2=-0.125; the signs differ, so the
        // pixel is kept. When both slopes are 0, y is compared to b directly. A pixel exactly on a
        // line gives a distance of 0 and is dropped.
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                "varying vec2 vPosition;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    vPosition = position.xy;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}",
                "precision mediump float;" +
                "varying highp vec2 textureCoordinate;\n" +
                " \n" +
                "uniform sampler2D inputImageTexture;\n" +
                "varying mediump vec2 vPosition;\n" +
                "uniform float k1,k2,b1,b2;\n" +
                "uniform int kExistedInt;\n" +
                "bool isBetweenLines(float x,float y){\n" +
                "bool kExisted = kExistedInt == 0?false:true;" +
                "   float cx = x;\n" +
                "   float cy = y;\n" +
                "   float disX1,disX2;\n" +
                "   if(b1==b2){\n" +
                "      return false;\n" +
                "   }" +
                "   if(kExisted){\n" +
                "if(k1==k2 && k1==0.0){\n" +
                "   disX1 = b1 - cy;\n" +
                "   disX2 = b2 - cy;\n" +
                "}\n" +
                "else{\n" +
                "      float ck = -1.0 / k1;\n" +
                "      float cb = cy - ck * cx;\n" +
                "      //求两个交点\n" +
                "      float x1 = (cb - b1)/(k1-ck);\n" +
                "      float y1 = k1 * x1+b1;\n" +
                "      float x2 = (cb - b2)/(k2-ck);\n" +
                "      float y2 = k2*x2 + b2;\n" +
                "      //两个交点是否在中点的同侧\n" +
                "     disX1 = x1 - cx;\n" +
                "     disX2 = x2 - cx;\n" +
                "}\n" +
                "   }else{\n" +
                "     //不存在斜率，即方程为 x = 0,1,2...的样式\n" +
                "     disX1 = b1 - cx;\n" +
                "     disX2 = b2 - cx;\n" +
                "   }\n" +
                " if((disX1>=0.0 && disX2>=0.0)\n" +
                "    || (disX1 <=0.0 && disX2 <=0.0)){\n" +
                "     return false;\n" +
                " } else{\n" +
                "   return true;\n" +
                " }\n" +
                "}\n" +
                "void main()\n" +
                "{\n" +
                "     mediump vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    if(!isBetweenLines(vPosition.x,vPosition.y)){\n" +
                "       color.argb = vec4(0.0,0.0,0.0,0.0);" +
                "    } " +
                "    gl_FragColor = color;\n" +
                "}");
    }

    @Override
    public final void onInit(){
        super.onInit();
        // The names must match the uniforms declared in the fragment shader string. A name that
        // isn't found returns -1, and GL silently ignores uploads to -1.
        slope1Location = GLES20.glGetUniformLocation(programId,"k1");
        slope2Location = GLES20.glGetUniformLocation(programId,"k2");

        intercept1Location = GLES20.glGetUniformLocation(programId,"b1");
        intercept2Location = GLES20.glGetUniformLocation(programId,"b2");

        slopeExistedLocation = GLES20.glGetUniformLocation(programId,"kExistedInt");
    }

    @Override
    public final void onDrawFrame(float ts){
        // glUniform* writes to whichever program is current, so these values reach this filter
        // only when programId is in use at this point.
        GLES20.glUniform1f(slope1Location,slope1);
        GLES20.glUniform1f(intercept1Location,intercept1);

        GLES20.glUniform1f(slope2Location,slope2);
        GLES20.glUniform1f(intercept2Location,intercept2);

        GLES20.glUniform1i(slopeExistedLocation,isSlopeExisted? 1:0);
    }

}
