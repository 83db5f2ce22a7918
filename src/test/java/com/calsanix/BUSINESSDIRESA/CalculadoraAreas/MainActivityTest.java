/*
 * Robolectric tests of a first launch of MainActivity, plus the helpers the other test classes
 * import: launching, reading the app's preferences, typing on the keypad and reading text views.
 * Launches go through Robolectric's setup(), so all the activity does on start has happened by the
 * time a helper returns. Preferences written before a launch, such as the saved figure index, are
 * what that launch reads.
 */
package com.calsanix.BUSINESSDIRESA.CalculadoraAreas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The launch of the main screen, with the consent asked and the review prompt it starts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void primerInicioMuestraElCuadradoYCuentaElInicio() {
        // With nothing saved, a first launch shows the square: its title, a single visible operand
        // field in the focused colour, a value of 0 and a result of 0.
        MainActivity activity = iniciar();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.cuadrado), toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        Menu menu = toolbar.getMenu();
        assertNotNull(menu.findItem(R.id.item_ajustes));
        assertNotNull(menu.findItem(R.id.item_ayuda));

        assertEquals(activity.getString(R.string.cuadrado_area), texto(activity, R.id.textView_con_btn_seleccion));
        View campo1 = activity.findViewById(R.id.con_datos_1);
        assertEquals(View.VISIBLE, campo1.getVisibility());
        assertEquals(activity.getColor(R.color.colorContenedorDatosOn), ((ColorDrawable) campo1.getBackground()).getColor());
        assertEquals(activity.getString(R.string.eti_datos_lado_a), texto(activity, R.id.eti_datos_titulo_1));
        assertEquals("0", texto(activity, R.id.eti_datos_valor_1));
        for (int id : new int[]{R.id.con_datos_2, R.id.con_datos_3, R.id.con_datos_4}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        assertEquals("0", texto(activity, R.id.eti_resultado));
        assertNotNull(((ImageView) activity.findViewById(R.id.imageView_principal)).getDrawable());

        // The banner container's first child is an AdView, and the single AdView log line shows
        // loadAd ran once.
        FrameLayout banner = activity.findViewById(R.id.ad_view_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
        // Each launch adds one to valorar_key, so a first launch leaves it at 1.
        assertEquals(1, preferencias().getInt("valorar_key", 0));
    }

    @Test
    public void elConsentimientoSePideHastaQueSeContesta() {
        // With no answer saved, launching shows the consent form as the latest dialog. The
        // negative button answers it, and idling the main looper lets the dismissal finish.
        iniciar();
        Dialog formulario = ShadowDialog.getLatestDialog();
        assertTrue(formulario.isShowing());
        ((AlertDialog) formulario).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(formulario.isShowing());

        // Once an answer is saved, a further launch shows no new dialog, so the count of shown
        // dialogs stays the same.
        int mostrados = ShadowDialog.getShownDialogs().size();
        iniciar();
        assertEquals(mostrados, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void laValoracionSePideDesdeElUndecimoInicio() {
        // From 9, the tenth launch counts to 10 and asks for no review. The eleventh keeps the
        // count at 10 and requests the review flow, then launches it, in that order.
        preferencias().edit().putInt("valorar_key", 9).commit();
        iniciar();
        assertEquals(10, preferencias().getInt("valorar_key", 0));
        assertTrue(ShadowLog.getLogsForTag("ReviewManager").isEmpty());

        iniciar();
        assertEquals(10, preferencias().getInt("valorar_key", 0));
        assertEquals("requestReviewFlow", ShadowLog.getLogsForTag("ReviewManager").get(0).msg);
        assertEquals("launchReviewFlow", ShadowLog.getLogsForTag("ReviewManager").get(1).msg);
    }

    /**
     * Same file name, taken from preference_file_key, and same private mode as the app, so the
     * tests read and write what MainActivity saves.
     */
    static SharedPreferences preferencias() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    /**
     * setup() runs the activity through create, start, resume and visible before returning it.
     */
    static MainActivity iniciar() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Launches with the figure of that index already saved, as a previous session leaves it. */
    static MainActivity iniciar(int seleccion) {
        // commit() writes synchronously, so the value is in place before the launch reads it.
        preferencias().edit().putInt("seleccion_key", seleccion).commit();
        return iniciar();
    }

    /** Taps the keypad: digits, '.' for the point, '<' to delete one and 'C' to clear. */
    static void teclear(MainActivity activity, String teclas) {
        // Indexed by digit value, so '7' - '0' = 7 picks btn_teclado_7.
        int[] digitos = {R.id.btn_teclado_0, R.id.btn_teclado_1, R.id.btn_teclado_2, R.id.btn_teclado_3, R.id.btn_teclado_4,
                R.id.btn_teclado_5, R.id.btn_teclado_6, R.id.btn_teclado_7, R.id.btn_teclado_8, R.id.btn_teclado_9};
        for (char tecla : teclas.toCharArray()) {
            // Any other character is treated as a digit, and one outside '0'..'9' indexes past the
            // array and throws.
            int id = tecla == '.' ? R.id.btn_teclado_punto : tecla == '<' ? R.id.btn_teclado_borrar_uno
                    : tecla == 'C' ? R.id.btn_teclado_borrar_todo : digitos[tecla - '0'];
            activity.findViewById(id).performClick();
        }
    }

    /**
     * Both texto overloads cast the view to TextView and return its text as a String.
     */
    static String texto(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String texto(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
