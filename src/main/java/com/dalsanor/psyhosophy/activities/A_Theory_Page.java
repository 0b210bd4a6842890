/*
 * Shows one theory page as HTML in a WebView. In onCreate the text comes from the "text" extra, or
 * from a raw resource named by the "page" extra. Its first line becomes the title, and the rest is
 * wrapped in an HTML document with theme colours and the saved font size. replaceImages swaps each
 * "<img name>" tag for an inline base64 image, using buildImageTag to size it by fullZoom and the
 * screen width. ZoomClickListener later edits the fields fontSize, pageText and webView directly
 * and reloads the page.
 */
package com.dalsanor.psyhosophy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Base64;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.ZoomControls;

import com.dalsanor.psyhosophy.EntryStore;
import com.dalsanor.psyhosophy.R;
import com.dalsanor.psyhosophy.Utils;

import java.io.ByteArrayOutputStream;
import java.util.regex.Pattern;

public class A_Theory_Page extends ActionBarActivity {
    A_Theory_Page instance;
    private RelativeLayout    scrollLayout;
    WebView webView;
    private ZoomControls zoomControls;
    private Button startButton;
    String pageText    = "";
    int	fontSize    = 13;
    /**
     * Zoom in tenths, so 10 means natural size; it is static and is overwritten from the
     * "full_zoom" option in each onCreate.
     */
    private static int fullZoom    = 10;
    private boolean shareMode = false;

    /**
     * Falls back to the literal "version" when the package info cannot be read.
     */
    private String getVersionName() {
        PackageInfo pInfo;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return pInfo.versionName;
        } catch (Exception e) {
            // just nothing
        }
        return "version";
    }
    
    // replaces every <img name> tag with an inline base64 image
    private static String replaceImages(Context context, String html, int width) {
        // The three-space prefix means a tag at the very start of html is found at index 3, so the
        // "index > 0" test never mistakes it for a miss.
        String result = "   " + html;
        int index = 0;

        while (index != -1) {
            // Stepping one past the last hit skips the tag just inserted at that position, which
            // itself starts with "<img ", so it is not processed again.
            index++;
            index = result.indexOf("<img ", index);

            if (index > 0) {
                // The image name is the text between "<img " and the next '>', so "<img pic1>"
                // gives "pic1".
                String img_name = result.substring(index + 5, result.indexOf(">", index + 4)); 
                String b64 = buildImageTag(context, img_name, width); 
                // Base64 output has no '$' or '\', so it can be used as a replacement string
                // without escaping.
                result = result.replaceFirst(Pattern.quote("<img " + img_name + ">"), b64);       
            }
        }
        return result;
    }
    
    private static String buildImageTag(Context context, String img_name, int width) {
        int imgId;
        // A name with no raw resource is swapped for "img_error" and looked up again.
        while ((imgId = Utils.getRawResourceId(context, img_name.trim())) == 0) {
            System.out.println("No Image: " + img_name);
            img_name = "img_error";
        }
        
        BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.inDither = true;
        ops.inPreferredConfig = Bitmap.Config.RGB_565;
        // Turning off density scaling keeps getWidth and getHeight in real pixels, which the width
        // maths below relies on.
        ops.inScaled = false;
        Bitmap image = BitmapFactory.decodeResource(context.getResources(), imgId, ops);
        ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray(); 
        String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        // Worked example: a 400x300 image with fullZoom 15 gives 600. On a 480-wide screen this is
        // capped to 480, so scale is 0.8 and the height is 240.
        int newWidth = (int) ((float) image.getWidth() * fullZoom / 10f);
        if (width > 0) {
            newWidth = Math.min(newWidth, width);
        }
        float scale = (float) newWidth / image.getWidth();
        int newHeight = (int) (image.getHeight() * scale);

        String result = "<img "
                + "width=\"" + newWidth + "\" "
                + "height=\"" + newHeight + "\" "
                + "src=\"data:image/jpeg;base64," + encodedImage + "\" "
                + "/>";
        
        
        return result;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
    	// theme mode
    	int themeMode = Utils.getThemeNum(this);
    	Utils.applyTheme(this, themeMode);

    	super.onCreate(savedInstanceState);

        setContentView(R.layout.a_theory_page);
        
        instance = this;
        
        scrollLayout = (RelativeLayout) findViewById(R.id.pageScroll);
        webView = (WebView) findViewById(R.id.webPage);
        zoomControls = (ZoomControls) findViewById(R.id.zoomPage);
        startButton = (Button) findViewById(R.id.buttonStart);
        // get parameters
        Intent intent = getIntent();
        String pageId = intent.getStringExtra("page");
        pageText = intent.getStringExtra("text");
        if (pageText == null || pageText.length() == 0) {
        	// The "page" extra is only a raw resource name, used when no text was passed directly.
        	pageText = Utils.readRawText(this, pageId);
        }
            
        String menu = intent.getStringExtra("menu");

        shareMode = "share".equals(menu);
            
        // init zoom values
        try {
        	// Options are stored as strings. A parse failure here skips the rest of the block,
        	// including the zoom-button check.
        	fontSize = Integer.parseInt(EntryStore.getOption("font_size", fontSize + ""));
        	fullZoom = Integer.parseInt(EntryStore.getOption("full_zoom", fullZoom + ""));
        	String showBtns = EntryStore.getOption("show_byns", "1");
        	
        	// Any value other than "1" hides the zoom controls by emptying their whole table row.
        	if (!showBtns.equals("1")) {
                ((TableRow)zoomControls.getParent()).removeAllViews();
        	}
        }
        catch (Exception e) {/* do nothing */}
        
        // process text
        if (pageText != null && pageText.length() > 0) {
        	// The first line of the text is the activity title and the rest is the body.
        	setTitle(pageText.substring(0, pageText.indexOf("\n")));
        	pageText = pageText.substring(pageText.indexOf("\n") + 1);
        } 
        // if no page or page not found
        if (pageText == null || pageText.length() == 0) {
        	String not_found = "Страница не найдена:\n " + pageId;
        	pageText = not_found;
        }
        // theme
        String[] color = { "white", "black" };
        String linkColor = color[0];
        String fontColor = color[0];
        String bgColor = color[1];
        
        if (themeMode == 1) {
            linkColor = color[1];
            fontColor = color[1];
            bgColor = color[0];
            scrollLayout.setBackgroundColor(Color.WHITE);
        }
        Display disp = getWindowManager().getDefaultDisplay(); 
        // The screen width caps the width of every inlined image.
        int width = disp.getWidth();
       	// replace \n => <br>
        pageText = pageText.replaceAll(Pattern.quote("\n"), "<br>");
        // version
        pageText = pageText.replaceAll(Pattern.quote("<version>"), getVersionName());
        pageText = replaceImages(this, pageText, width);
        // headers
        String headers = "";
        headers += "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />";
        headers += "<meta name=\"viewport\" content=\"initial-scale=1.0, user-scalable=no, width=device-width\" />";

        String docType = "";
        docType += "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">";
        // The exact text "font-size: Npt" in the body style is what ZoomClickListener searches
        // for, so both places must keep the same format.
        pageText = docType +
        		"<html><head>" + headers + "</head>"
        		+ "<body link=" + linkColor + " "
        		+ "style=\"color:" + fontColor + "; background-color: " + bgColor + "; font-size: " + fontSize + "pt\">"
                        + "<div style=\"word-wrap:break-word\">" +
        		pageText
                        + "</div>"
        		+ "</body></html>";
        webView.loadData(pageText, "text/html; charset=UTF-8", "UTF-8");
        	
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setInitialScale(100);
        webView.getSettings().setUseWideViewPort(false);
        // zoom
        zoomControls.setOnZoomInClickListener(new ZoomClickListener(this, +1));
        zoomControls.setOnZoomOutClickListener(new ZoomClickListener(this, -1));
        // The start button is wired up only while "first_run" is not yet "1". The flag is set on
        // that first visit, and on later visits the button is taken out of its row.
        String showStart = EntryStore.getOption("first_run", "0");
        // show or not Start button
        if (!showStart.equals("1")) {
            EntryStore.setOption("first_run", "1");
        	this.startButton.setOnClickListener(new FinishOnClickListener(this));
        } else { // delete button
        	try {
        		((TableRow)this.startButton.getParent()).removeView(this.startButton);
        	} catch (Exception e) {/* OK to swallow */}
        }
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
       // The m_about menu is inflated only when the "menu" extra was "share"; otherwise the bar
       // gets no items from this activity.
       if (shareMode) {
           // Inflate the menu items for use in the action bar
           MenuInflater menuInflater = getMenuInflater();
           menuInflater.inflate(R.menu.m_about, menu);
           return super.onCreateOptionsMenu(menu);
       }

       return super.onCreateOptionsMenu(menu);
    }    

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu handling is shared with the main activity.
        return A_Main.handleMenuItem(this, item);
    }

}
