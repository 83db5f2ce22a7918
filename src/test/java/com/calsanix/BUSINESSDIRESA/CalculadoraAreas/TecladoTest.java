/*
 * Robolectric tests of the keypad: keys edit the focused operand field, the result is recomputed
 * after each key, and a field holds at most fifteen characters. With the figure at index 2, the
 * results match π·r² cut, not rounded, to two decimals: 0.5 gives 0.78 and 2 gives 12.56.
 */
package com.calsanix.BUSINESSDIRESA.CalculadoraAreas;

import static com.calsanix.BUSINESSDIRESA.CalculadoraAreas.MainActivityTest.iniciar;
import static com.calsanix.BUSINESSDIRESA.CalculadoraAreas.MainActivityTest.teclear;
import static com.calsanix.BUSINESSDIRESA.CalculadoraAreas.MainActivityTest.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Typing operands on the keypad and reading the result. */
@RunWith(RobolectricTestRunner.class)
public class TecladoTest {

    @Test
    public void elTecladoEditaElCampoYElResultadoSeCortaADosDecimales() {
        MainActivity activity = iniciar(2);

        // A second point is ignored, so "0..5" types 0.5.
        teclear(activity, "0..5");
        assertEquals("0.5", texto(activity, R.id.eti_datos_valor_1));
        assertEquals("0.78", texto(activity, R.id.eti_resultado));

        // The field keeps "0." with its trailing point, which reads as 0, so the result is 0.
        teclear(activity, "<");
        assertEquals("0.", texto(activity, R.id.eti_datos_valor_1));
        assertEquals("0", texto(activity, R.id.eti_resultado));

        // Two deletes bring the field back to "0", and a digit typed on a lone 0 replaces it.
        teclear(activity, "<<2");
        assertEquals("2", texto(activity, R.id.eti_datos_valor_1));
        assertEquals("12.56", texto(activity, R.id.eti_resultado));

        // 'C' clears the field to 0, and the result with it.
        teclear(activity, "C");
        assertEquals("0", texto(activity, R.id.eti_datos_valor_1));
        assertEquals("0", texto(activity, R.id.eti_resultado));
    }

    @Test
    public void unCampoAdmiteQuinceCaracteresYAvisaAlPasarlos() {
        MainActivity activity = iniciar(0);

        // Fourteen digits raise no toast. '5' makes fifteen; then '.' and '6' are each refused
        // with a toast, hence a count of 2.
        teclear(activity, "12345678901234");
        assertNull(ShadowToast.getLatestToast());
        teclear(activity, "5.6");
        assertEquals("123456789012345", texto(activity, R.id.eti_datos_valor_1));
        assertEquals(activity.getString(R.string.mensage_toast_limite), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());

        TextView resultado = activity.findViewById(R.id.eti_resultado);
        // Index 0 squares the operand: 123456789012345² as a double, about 1.5241578753238668e28,
        // printed in full without an exponent and drawn at 16 sp.
        assertEquals("15241578753238668000000000000", resultado.getText().toString());
        assertEquals(16 * activity.getResources().getDisplayMetrics().scaledDensity, resultado.getTextSize(), 0.01);
    }

    @Test
    public void tocarUnCampoLoEnfocaYElResultadoEsperaATodosLosDatos() {
        // With index 12, the result stays 0 until all three fields have values, then shows 15,
        // matching (6 + 4) / 2 × 3. The first field takes keys without a tap.
        MainActivity activity = iniciar(12);

        teclear(activity, "6");
        activity.findViewById(R.id.con_datos_2).performClick();
        teclear(activity, "4");
        assertEquals("0", texto(activity, R.id.eti_resultado));

        activity.findViewById(R.id.con_datos_3).performClick();
        teclear(activity, "3");
        assertEquals("6", texto(activity, R.id.eti_datos_valor_1));
        assertEquals("4", texto(activity, R.id.eti_datos_valor_2));
        assertEquals("3", texto(activity, R.id.eti_datos_valor_3));
        assertEquals("15", texto(activity, R.id.eti_resultado));
        // The tapped field takes the On colour, and the earlier one goes Off.
        assertEquals(activity.getColor(R.color.colorContenedorDatosOn), fondo(activity, R.id.con_datos_3));
        assertEquals(activity.getColor(R.color.colorContenedorDatosOff), fondo(activity, R.id.con_datos_1));
    }

    /**
     * Field backgrounds are read as ColorDrawables; any other background makes the cast throw.
     */
    private static int fondo(MainActivity activity, int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }
}
