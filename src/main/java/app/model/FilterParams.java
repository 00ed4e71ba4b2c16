/*
 * Holds a set of string settings in public fields, filled either from ten positional arguments or
 * from a JSON object. It is Serializable, so instances can be stored or passed as a whole. The
 * JSON path stores the two on/off fields as the strings "true" or "false", while the positional
 * path stores whatever strings it is given. Neither constructor sets filename; only setKeyword
 * does.
 */
package app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class FilterParams implements Serializable {

    public String keyWord;
    public String ratio;
    public String style;
    public String guidingForce;
    public String engine;
    public String facialEnhancement;
    public String colorMania;
    public String pictureCorrelation;
    public String extraParam;
    public String referenceDrawing;
    public String filename;

    public FilterParams() {
    }

    public final String getPictureCorrelation() {
        return this.pictureCorrelation;
    }

    public final String getStyle() {
        return this.style;
    }

    public final String getReferenceDrawing() {
        return referenceDrawing;
    }

    public final String getFilename() {
        return filename;
    }

    public final String getExtraParam() {
        return this.extraParam;
    }


    public final String getKeyWord() {
        return this.keyWord;
    }

    public final void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    // The photo create's picked picture, the file the create uploads.
    public final void setKeyword(String filename) {
        // Writes filename, not keyWord; setKeyWord above is the one that changes keyWord, and the
        // two names differ only in the case of one letter.
        this.filename = filename;
    }




    public final String getFacialEnhancement(){
        return facialEnhancement;
    }

    public final String getColorMania(){
        return colorMania;
    }

    public final String getRatio(){
        return ratio;
    }

    public final void setExtraParam(String extraParam){
        this.extraParam = extraParam;
    }

    public final String getEngine(){
        return engine;
    }

    public final void setRatio(String ratio){
        this.ratio = ratio;
    }

    public final String getGuidingForce(){
        return guidingForce;
    }

    /**
     * Leaves filename null. All ten arguments are Strings, so passing them in the wrong order
     * still compiles and silently puts values in the wrong fields.
     */
    public FilterParams(String keyWord, String ratio, String style, String guidingForce,String engine,
                        String facialEnhancement, String colorMania, String pictureCorrelation,
                        String extraParam,String referenceDrawing){
        this.keyWord = keyWord;
        this.ratio = ratio;
        this.style = style;
        this.guidingForce = guidingForce;
        this.engine = engine;
        this.facialEnhancement = facialEnhancement;
        this.colorMania = colorMania;
        this.pictureCorrelation = pictureCorrelation;
        this.extraParam = extraParam;
        this.referenceDrawing = referenceDrawing;
    }

    public FilterParams(JSONObject json) {
        // Missing string keys become "" through optString rather than null; extraParam and
        // filename are not read here and stay null.
        keyWord = json.optString("keyWord");
        ratio = json.optString("ratio");
        style = json.optString("style");
        guidingForce = json.optString("guidingForce");
        engine = json.optString("engine");
        // Only the integer 1 maps to "true"; 0, any other number and a missing key (optInt gives
        // 0) all give "false".
        facialEnhancement = json.optInt("facialEnhancement") == 1 ? "true" : "false";
        colorMania = json.optInt("colorMania") == 1 ? "true" : "false";
        pictureCorrelation = json.optString("pictureCorrelation");
        referenceDrawing = json.optString("referenceDrawing");
    }

    @Override
    public String toString(){
        // Returns the empty string for every instance, so printing a FilterParams shows no field
        // values.
        return "";
    }

}
