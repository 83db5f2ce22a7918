/*
 * Robolectric tests of the figure picker. A click on the selection bar opens a dialog holding a
 * RecyclerView grid, and tapping an item applies that figure, closes the dialog and saves the
 * choice for later launches. The main looper is idled after opening and after scrolling, so the
 * dialog and the grid's item views exist before they are looked up. A second test follows a
 * counter in preferences that paces interstitial ads over successive choices.
 */
package com.calsanix.BUSINESSDIRESA.CalculadoraAreas;

import static com.calsanix.BUSINESSDIRESA.CalculadoraAreas.MainActivityTest.iniciar;
import static com.calsanix.BUSINESSDIRESA.CalculadoraAreas.MainActivityTest.preferencias;
import static com.calsanix.BUSINESSDIRESA.CalculadoraAreas.MainActivityTest.teclear;
import static com.calsanix.BUSINESSDIRESA.CalculadoraAreas.MainActivityTest.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Choosing a figure in the grid dialog, and the interstitial pacing over the choices. */
@RunWith(RobolectricTestRunner.class)
public class SeleccionTest {

    /** Opens the grid from the selection bar. */
    static RecyclerView abrirGrid(MainActivity activity) {
        // Idling lets the dialog show and the grid lay out before the RecyclerView is looked up.
        activity.findViewById(R.id.con_btn_seleccion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().findViewById(R.id.recycler_dialogo);
    }

    /** Opens the grid and taps the figure at that position; gives back the grid's dialog. */
    static Dialog elegir(MainActivity activity, int posicion) {
        RecyclerView grid = abrirGrid(activity);
        Dialog dialogo = ShadowDialog.getLatestDialog();
        // Only laid-out items have a view holder, so the grid is scrolled and idled first.
        // Otherwise findViewHolderForAdapterPosition can return null.
        grid.scrollToPosition(posicion);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(posicion).itemView.performClick();
        return dialogo;
    }

    @Test
    public void elegirUnaFiguraCambiaLaPantallaYSeRecuerda() {
        MainActivity activity = iniciar();
        teclear(activity, "5");

        RecyclerView grid = abrirGrid(activity);
        // The grid has three columns and sixteen figures; position 0 is the square area item, with
        // both text and image.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(16, grid.getAdapter().getItemCount());
        View primera = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(activity.getString(R.string.cuadrado_area),
                ((TextView) primera.findViewById(R.id.textView_item_seleccion)).getText().toString());
        assertNotNull(((ImageView) primera.findViewById(R.id.imageView_item_seleccion)).getDrawable());
        // The grid is closed without a choice before elegir opens it again.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // Choosing position 12 closes the dialog, leaves the bar enabled, shows the trapezoid and
        // resets the typed 5 to 0.
        Dialog dialogo = elegir(activity, 12);
        assertFalse(dialogo.isShowing());
        assertTrue(activity.findViewById(R.id.con_btn_seleccion).isEnabled());
        comprobarTrapecio(activity);
        assertEquals("0", texto(activity, R.id.eti_datos_valor_1));

        // A fresh launch restores the trapezoid from the saved choice.
        comprobarTrapecio(iniciar());
    }

    /**
     * Trapezoid layout: three operand fields shown with their labels, and the fourth hidden.
     */
    private static void comprobarTrapecio(MainActivity activity) {
        assertEquals(activity.getString(R.string.trapecio), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(activity.getString(R.string.trapecio_area), texto(activity, R.id.textView_con_btn_seleccion));
        assertEquals(activity.getString(R.string.eti_datos_base_B), texto(activity, R.id.eti_datos_titulo_1));
        assertEquals(activity.getString(R.string.eti_datos_lado_b), texto(activity, R.id.eti_datos_titulo_2));
        assertEquals(activity.getString(R.string.eti_datos_altura_h), texto(activity, R.id.eti_datos_titulo_3));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.con_datos_3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.con_datos_4).getVisibility());
    }

    @Test
    public void unAnuncioCadaTresElecciones() {
        MainActivity activity = iniciar();

        // First choice: the counter saves 1 and no interstitial is loaded.
        elegir(activity, 1);
        assertEquals(1, preferencias().getInt("anuncios_key", -1));
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

        // Second choice: the counter saves 2. After idling, which delivers the posted load
        // callback, one load line is logged.
        elegir(activity, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, preferencias().getInt("anuncios_key", -1));
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        // Third choice: the loaded ad is shown, as the second InterstitialAd line, and the counter
        // goes back to 0.
        elegir(activity, 3);
        assertEquals(0, preferencias().getInt("anuncios_key", -1));
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(1).msg.startsWith("show"));

        // Relaunched at 2 with no ad loaded: the cycle starts again instead of waiting at 2.
        preferencias().edit().putInt("anuncios_key", 2).commit();
        elegir(iniciar(), 4);
        assertEquals(0, preferencias().getInt("anuncios_key", -1));
    }
}
