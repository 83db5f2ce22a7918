/*
 * Robolectric tests of the dialogs reached from the toolbar: settings, help, and the side menu
 * behind the navigation icon. Each test launches MainActivity through MainActivityTest's helpers.
 * Those helpers share the app's preferences file, so what one launch saves is read back by a later
 * launch in the same test. Dialogs are taken from ShadowDialog.getLatestDialog right after the
 * click that opens them, so that click must come first and no other dialog may open in between.
 */
package com.calsanix.BUSINESSDIRESA.CalculadoraAreas;

import static com.calsanix.BUSINESSDIRESA.CalculadoraAreas.MainActivityTest.iniciar;
import static com.calsanix.BUSINESSDIRESA.CalculadoraAreas.MainActivityTest.preferencias;
import static com.calsanix.BUSINESSDIRESA.CalculadoraAreas.MainActivityTest.teclear;
import static com.calsanix.BUSINESSDIRESA.CalculadoraAreas.MainActivityTest.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The settings, help and side menu dialogs. */
@RunWith(RobolectricTestRunner.class)
public class DialogosTest {

    /**
     * Fires the toolbar menu item with that id as a tap would. It then returns the dialog
     * Robolectric saw shown last, which is taken to be the one the item opened.
     */
    private static Dialog abrir(MainActivity activity, int item) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the same view of the dialog veces times; with zero, nothing is clicked.
     */
    private static void pulsar(Dialog dialogo, int id, int veces) {
        for (int i = 0; i < veces; i++) {
            dialogo.findViewById(id).performClick();
        }
    }

    /**
     * True when the window carries FLAG_KEEP_SCREEN_ON, the flag the settings switch adds or
     * clears.
     */
    private static boolean pantallaActiva(MainActivity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void losAjustesSeGuardanSeAplicanYSeRecuperan() {
        // The figure at index 2 is saved before launch, and an operand of 2 is typed. The results
        // below match 4π: 12.566 at three decimals and 13 at none.
        MainActivity activity = iniciar(2);
        teclear(activity, "2");

        Dialog ajustes = abrir(activity, R.id.item_ajustes);
        // With nothing saved in this test, the dialog starts at 2 decimals.
        assertEquals("2", texto(ajustes, R.id.textView_dialogo_ajustes_decimales));
        pulsar(ajustes, R.id.button_dialogo_ajustes_decimales_mas, 1);
        // Each press saves at once, without closing the dialog. The default of -1 makes a missing
        // key fail the check.
        assertEquals(3, preferencias().getInt("decimales_key", -1));
        // Typing '.' leaves the value at 2 but redraws the result, now with three decimals.
        teclear(activity, ".");
        assertEquals("12.566", texto(activity, R.id.eti_resultado));

        // Four presses down from 3 would go below zero; the count stops at 0.
        pulsar(ajustes, R.id.button_dialogo_ajustes_decimales_menos, 4);
        assertEquals("0", texto(ajustes, R.id.textView_dialogo_ajustes_decimales));
        assertEquals(0, preferencias().getInt("decimales_key", -1));
        // Deleting the point gives "2" again, and at 0 decimals the area shows as 13.
        teclear(activity, "<");
        assertEquals("13", texto(activity, R.id.eti_resultado));

        // Sixteen presses up from 0 would reach 16; the count stops at 15.
        pulsar(ajustes, R.id.button_dialogo_ajustes_decimales_mas, 16);
        assertEquals("15", texto(ajustes, R.id.textView_dialogo_ajustes_decimales));

        // The switch changes keep-screen-on in the running activity straight away, before the
        // dialog closes.
        pulsar(ajustes, R.id.switch_pantalla_activa, 1);
        assertTrue(pantallaActiva(activity));
        pulsar(ajustes, R.id.button_dialogo_ajustes_cerrar, 1);
        assertFalse(ajustes.isShowing());

        // A second launch reads the saved settings: the flag is set again at start, and the dialog
        // shows 15 with the switch checked.
        MainActivity otra = iniciar();
        assertTrue(pantallaActiva(otra));
        Dialog otrosAjustes = abrir(otra, R.id.item_ajustes);
        assertEquals("15", texto(otrosAjustes, R.id.textView_dialogo_ajustes_decimales));
        SwitchCompat interruptor = otrosAjustes.findViewById(R.id.switch_pantalla_activa);
        assertTrue(interruptor.isChecked());
        // Turning the switch off clears the flag and saves false. The default of true makes a
        // missing key fail the check.
        interruptor.performClick();
        assertFalse(pantallaActiva(otra));
        assertFalse(preferencias().getBoolean("pantalla_key", true));
    }

    @Test
    public void laAyudaMuestraLaFiguraActual() {
        // Index 3 is saved before launch, and the help title and text follow that figure.
        MainActivity activity = iniciar(3);

        Dialog ayuda = abrir(activity, R.id.item_ayuda);
        assertEquals(activity.getString(R.string.circulo_perimetro), texto(ayuda, R.id.textView_dialogo_ayuda_titulo));
        assertEquals(activity.getString(R.string.notas_circulo_area_perimetro), texto(ayuda, R.id.textView_dialogo_ayuda_texto));
        pulsar(ayuda, R.id.button_dialogo_ayuda_cerrar, 1);
        assertFalse(ayuda.isShowing());

        // Tapping the main image also opens help, as a new dialog rather than the closed one shown
        // again.
        activity.findViewById(R.id.imageView_principal).performClick();
        Dialog otra = ShadowDialog.getLatestDialog();
        assertNotSame(ayuda, otra);
        assertTrue(otra.isShowing());
        assertEquals(activity.getString(R.string.circulo_perimetro), texto(otra, R.id.textView_dialogo_ayuda_titulo));
    }

    /** Taps the toolbar's navigation icon, then the menu button; the menu must close. */
    private static void menu(MainActivity activity, int boton) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked, so the navigation icon is found by
        // type rather than by id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The side menu is taken as the latest dialog, so it must be the last one the clicks above
        // showed.
        Dialog dialogo = ShadowDialog.getLatestDialog();
        dialogo.findViewById(boton).performClick();
        assertFalse(dialogo.isShowing());
    }

    @Test
    public void elMenuLateralAbreCadaOpcion() {
        MainActivity activity = iniciar();
        // Store link that the rate and share options must use, built from the running package
        // name.
        String tienda = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();

        menu(activity, R.id.btn_menu_opciones_valorar);
        // getNextStartedActivity takes the recorded intent off the queue, so each option's intent
        // is read once, in order.
        Intent valorar = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, valorar.getAction());
        assertEquals(tienda, valorar.getDataString());

        menu(activity, R.id.btn_menu_opciones_compartir);
        Intent compartir = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, compartir.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT. Its text is the share message, a
        // blank line, then the store link.
        Intent envio = compartir.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals(activity.getString(R.string.texto_para_compartir_app) + "\n\n" + tienda, envio.getStringExtra(Intent.EXTRA_TEXT));

        menu(activity, R.id.btn_menu_opciones_privacidad);
        assertEquals("https://apps.example/politica-de-privacidad/", shadowOf(activity).getNextStartedActivity().getDataString());

        // The consent form from launch is still the first dialog shown. It is answered and the
        // main looper is idled so that queued work runs; the ads option must then show a new
        // consent dialog.
        AlertDialog consentimiento = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        consentimiento.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        menu(activity, R.id.btn_menu_opciones_anincios);
        Dialog otraVez = ShadowDialog.getLatestDialog();
        assertTrue(otraVez instanceof AlertDialog);
        assertNotSame(consentimiento, otraVez);
        assertTrue(otraVez.isShowing());

        menu(activity, R.id.btn_menu_opciones_salir);
        assertTrue(activity.isFinishing());

        // Each option logs one analytics event, in this order, under the FirebaseAnalytics tag.
        // Each message begins with the event name and a space.
        String[] eventos = {"VALORAR", "COMPARTIR", "PRIVACIDAD", "ANUNCIOS", "SALIR_DE_LA_APP"};
        for (int i = 0; i < eventos.length; i++) {
            assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(i).msg.startsWith(eventos[i] + " "));
        }
    }
}
