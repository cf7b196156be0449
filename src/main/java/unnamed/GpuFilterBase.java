package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES20;

import com.blankj.utilcode.util.LogUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A GL program that draws a texture through a vertex and a fragment shader. The shaders name the
 * quad's corners "position", its texture coordinates "inputTextureCoordinate" and the texture
 * "inputImageTexture". The program is built on first use on the current GL context, and again
 * when used on another context. Subclasses add uniforms in onInit and set them in onDrawFrame.
 */
public class GpuFilterBase implements Releasable {
    public static final String NO_FILTER_VERTEX_SHADER = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main()\n"
            + "{\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}";
    public static final String NO_FILTER_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main()\n"
            + "{\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}";

    /**
     * The whole quad in clip space and the whole texture, as triangle-strip corners.
     */
    public static final float[] FULL_QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    public static final float[] FULL_TEXTURE = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    public final String vertexShader;
    public final String fragmentShader;
    public int programId;
    public int attribPosition;
    public int attribTextureCoordinate;
    public int uniformTexture;
    public boolean initialized;
    public EGLContext context;
    /**
     * Where draw(progress, ...) draws, in the target's pixels (left, top, right, bottom).
     */
    public final Rect viewport = new Rect();

    public final FloatBuffer positionBuffer = floatBuffer(8);
    public final FloatBuffer textureBuffer = floatBuffer(8);

    public GpuFilterBase(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /**
     * Builds the program unless it is already built on the current context.
     */
    public final void init() {
        EGLContext current = EGL14.eglGetCurrentContext();
        if (initialized && (current == null || current.equals(context))) {
            return;
        }
        context = current;
        programId = createProgram(vertexShader, fragmentShader);
        onInit();
        initialized = true;
    }

    public void onInit() {
        attribPosition = GLES20.glGetAttribLocation(programId, "position");
        attribTextureCoordinate = GLES20.glGetAttribLocation(programId, "inputTextureCoordinate");
        uniformTexture = GLES20.glGetUniformLocation(programId, "inputImageTexture");
    }

    /**
     * Sets the per-frame uniforms; progress runs 0..1.
     */
    public void onDrawFrame(float progress) {
    }

    /**
     * Sets the uniforms that depend on the movie and the input buffer.
     */
    public void setUniforms(Composition timeline, int time, FrameBuffer input) {
    }

    public void applyViewport() {
        GLES20.glViewport(viewport.left, viewport.top, viewport.width(), viewport.height());
    }

    /**
     * Movie filter: draws in's texture through the program into out, at time ms of timeline.
     */
    public void draw(Composition timeline, int time, FrameBuffer in, FrameBuffer out) {
        init();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, out.frameBufferId);
        GLES20.glViewport(0, 0, out.width, out.height);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(programId);
        setUniforms(timeline, time, in);
        float progress = timeline == null || timeline.duration <= 0 ? 0f : (float) time / timeline.duration;
        render(progress, in.textureId, FULL_QUAD, FULL_TEXTURE);
    }

    /**
     * Draws the part src of a texture of size textureSize into dst, both in pixels; dst is
     * relative to the viewport, whose top left is (0, 0).
     */
    public void draw(float progress, int textureId, Rect src, RectF textureSize, RectF dst) {
        init();
        float vw = viewport.width();
        float vh = viewport.height();
        if (vw <= 0 || vh <= 0 || textureSize.width() <= 0 || textureSize.height() <= 0) {
            return;
        }
        float left = dst.left / vw * 2f - 1f;
        float right = dst.right / vw * 2f - 1f;
        float top = 1f - dst.top / vh * 2f;
        float bottom = 1f - dst.bottom / vh * 2f;
        float u0 = src.left / textureSize.width();
        float u1 = src.right / textureSize.width();
        float v0 = src.top / textureSize.height();
        float v1 = src.bottom / textureSize.height();
        render(progress, textureId,
                new float[]{left, bottom, right, bottom, left, top, right, top},
                new float[]{u0, v1, u1, v1, u0, v0, u1, v0});
    }

    /**
     * Draws the quad with the texture on unit 0 after onDrawFrame has set its uniforms.
     */
    public final void render(float progress, int textureId, float[] quad, float[] texture) {
        GLES20.glUseProgram(programId);
        positionBuffer.clear();
        positionBuffer.put(quad).position(0);
        textureBuffer.clear();
        textureBuffer.put(texture).position(0);
        GLES20.glVertexAttribPointer(attribPosition, 2, GLES20.GL_FLOAT, false, 0, positionBuffer);
        GLES20.glEnableVertexAttribArray(attribPosition);
        GLES20.glVertexAttribPointer(attribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(attribTextureCoordinate);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(uniformTexture, 0);
        onDrawFrame(progress);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(attribPosition);
        GLES20.glDisableVertexAttribArray(attribTextureCoordinate);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        onDrawn();
    }

    /**
     * Undoes what onDrawFrame set up beyond the uniforms.
     */
    public void onDrawn() {
    }

    @Override
    public void release() {
        if (initialized && programId != 0) {
            GLES20.glDeleteProgram(programId);
        }
        programId = 0;
        initialized = false;
    }

    public static FloatBuffer floatBuffer(int size) {
        return ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    /**
     * Compiles and links the two shaders; 0 when either fails (the log says why).
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        if (status[0] == 0) {
            LogUtils.e("GpuFilterBase", "link failed: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    public static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            LogUtils.e("GpuFilterBase", "compile failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
