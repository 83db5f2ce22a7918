package com.calsanix.BUSINESSDIRESA.CalculadoraAreas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Job 1: the first launch of the main screen, as a user sees it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void primerInicioMuestraElCuadradoYCuentaElInicio() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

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
        assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.imageView_principal)).getDrawable());

        FrameLayout banner = activity.findViewById(R.id.ad_view_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        int inicios = activity.getSharedPreferences(activity.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .getInt("valorar_key", 0);
        assertEquals(1, inicios);
    }

    static String texto(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
