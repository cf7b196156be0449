// Colour lookup: inputImageTexture is the frame, inputImageTexture2 the 512x512 table
// (8x8 tiles of 64x64; blue picks the tile, red and green the texel inside it).
precision mediump float;

varying highp vec2 textureCoordinate;
varying highp vec2 textureCoordinate2;

uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;

vec2 tilePosition(float tile, vec4 color)
{
    float row = floor(tile / 8.0);
    float col = tile - row * 8.0;
    return vec2(col * 0.125 + 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * color.r,
                row * 0.125 + 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * color.g);
}

void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float blue = color.b * 63.0;
    vec4 low = texture2D(inputImageTexture2, tilePosition(floor(blue), color));
    vec4 high = texture2D(inputImageTexture2, tilePosition(ceil(blue), color));
    gl_FragColor = vec4(mix(low, high, fract(blue)).rgb, color.a);
}
