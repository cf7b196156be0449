package unnamed;

/**
 * An image filter that pairs a fixed vertex shader with a lookup-table fragment shader and chooses
 * the table bitmap from an integer type. The shader sources go to the superclass first. The bitmap
 * is then loaded during construction, so each new instance reads its table file again. Types 1 and
 * 6 to 37 each name one file under lut/, and every other value leaves the inherited lut field
 * null.
 */
public final class LutShader extends ImageFilter {

    public LutShader(int type) {
        super(AssetLoader.readAsset("shader/two_vertex.glsl"), AssetLoader.readAsset("shader/lut.glsl"));
        // Type 1 uses the default table; types 2 to 5 and unknown types use none
        lut = switch (type) {
            // Example: type 8 selects lut/lut_ab3.png, the third ab file at types 6 to 9; files
            // are grouped by two-letter prefix, each group on consecutive types.
            case 1 -> AssetLoader.loadBitmap("lut/lut_default.png");
            case 6 -> AssetLoader.loadBitmap("lut/lut_ab1.png");
            case 7 -> AssetLoader.loadBitmap("lut/lut_ab2.png");
            case 8 -> AssetLoader.loadBitmap("lut/lut_ab3.png");
            case 9 -> AssetLoader.loadBitmap("lut/lut_ab4.png");
            case 10 -> AssetLoader.loadBitmap("lut/lut_ae1.png");
            case 11 -> AssetLoader.loadBitmap("lut/lut_ae2.png");
            case 12 -> AssetLoader.loadBitmap("lut/lut_ae3.png");
            case 13 -> AssetLoader.loadBitmap("lut/lut_au1.png");
            case 14 -> AssetLoader.loadBitmap("lut/lut_au2.png");
            case 15 -> AssetLoader.loadBitmap("lut/lut_au3.png");
            case 16 -> AssetLoader.loadBitmap("lut/lut_bc1.png");
            case 17 -> AssetLoader.loadBitmap("lut/lut_bc2.png");
            case 18 -> AssetLoader.loadBitmap("lut/lut_bk1.png");
            case 19 -> AssetLoader.loadBitmap("lut/lut_bk2.png");
            case 20 -> AssetLoader.loadBitmap("lut/lut_ca1.png");
            case 21 -> AssetLoader.loadBitmap("lut/lut_ca2.png");
            case 22 -> AssetLoader.loadBitmap("lut/lut_cj1.png");
            case 23 -> AssetLoader.loadBitmap("lut/lut_cj2.png");
            case 24 -> AssetLoader.loadBitmap("lut/lut_dh1.png");
            case 25 -> AssetLoader.loadBitmap("lut/lut_dh2.png");
            case 26 -> AssetLoader.loadBitmap("lut/lut_ma1.png");
            case 27 -> AssetLoader.loadBitmap("lut/lut_ma2.png");
            case 28 -> AssetLoader.loadBitmap("lut/lut_pt1.png");
            case 29 -> AssetLoader.loadBitmap("lut/lut_pt2.png");
            case 30 -> AssetLoader.loadBitmap("lut/lut_ra1.png");
            case 31 -> AssetLoader.loadBitmap("lut/lut_ra2.png");
            case 32 -> AssetLoader.loadBitmap("lut/lut_se1.png");
            case 33 -> AssetLoader.loadBitmap("lut/lut_se2.png");
            case 34 -> AssetLoader.loadBitmap("lut/lut_wb1.png");
            case 35 -> AssetLoader.loadBitmap("lut/lut_wb2.png");
            case 36 -> AssetLoader.loadBitmap("lut/lut_wb3.png");
            case 37 -> AssetLoader.loadBitmap("lut/lut_wb4.png");
            default -> null;
        };
    }
}
