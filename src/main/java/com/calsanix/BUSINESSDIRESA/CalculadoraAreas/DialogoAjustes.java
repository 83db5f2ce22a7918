package com.calsanix.BUSINESSDIRESA.CalculadoraAreas;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Settings dialog, built and shown in the constructor. Every change to decimals or the screen
 * switch is sent at once through interface_ajustes; there is no separate save step.
 */
public class DialogoAjustes
{
    final Dialog obj_dialogo;
    private Context context;
    private int decimales;
    private boolean pantalla_activa;
    int valor;
    boolean pantalla;
    private interface_ajustes interfaz;


    public DialogoAjustes( final Context context , int decimales , boolean pantalla_activa , interface_ajustes interfaz )
    {
        this.context = context;
        this.interfaz = interfaz;
        this.decimales = decimales;
        this.pantalla_activa =pantalla_activa;
        // valor and pantalla are the working copies the buttons and switch change. decimales and
        // pantalla_activa keep the values passed in.
        valor = decimales;
        pantalla = this.pantalla_activa;

        //crea y muestra el dialogo
        obj_dialogo = new Dialog( context , android.R.style.Theme_Material_Light_Dialog_Alert );
        obj_dialogo.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
        obj_dialogo.setContentView( R.layout.dialogo_ajustes );

        // parámetros del dialogo
        final TextView textViewDecimales = obj_dialogo.findViewById( R.id.textView_dialogo_ajustes_decimales );
        Button btnMenos = obj_dialogo.findViewById( R.id.button_dialogo_ajustes_decimales_menos );
        Button btnMas = obj_dialogo.findViewById( R.id.button_dialogo_ajustes_decimales_mas );
        Button btnCerrar = obj_dialogo.findViewById( R.id.button_dialogo_ajustes_cerrar );
        SwitchCompat switchPantalla =  obj_dialogo.findViewById( R.id.switch_pantalla_activa );


        // Muetra el valor acutal en el dialogo
        textViewDecimales.setText( String.valueOf( decimales ) );
        // The switch is set before its listener is attached further down, so this initial state
        // fires no callback.
        if (pantalla == false) switchPantalla.setChecked(false);
        else if (pantalla == true) switchPantalla.setChecked( true );


        // cierra el dialogo al pulsar el botón "cerrar"
        btnCerrar.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // Closing only dismisses; each change was already sent when it was made.
                obj_dialogo.dismiss();
            }
        });


        // reduce un valor el numero de decimales
        btnMenos.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // Lower bound 0. At 0 the press does nothing and no callback fires.
                if ( valor > 0 )
                {
                    valor = valor - 1;
                    textViewDecimales.setText( String.valueOf( valor ) );

                    // envia los nuevos valores a la interfaz para solicitar sus modificacione en los activity
                    interfaz.ajustes( valor , pantalla );
                }
            }
        });


        // aumenta un valor el numero de decimales
        btnMas.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // Upper bound 15. A starting value above 15 can only be lowered; one below 0 can
                // only be raised.
                if ( valor < 15 ) // maximo 15 decimales
                {
                    valor = valor + 1;
                    textViewDecimales.setText( String.valueOf( valor ) );

                    // envia los nuevos valores a la interfaz para solicitar sus modificacione en los activity
                    interfaz.ajustes( valor , pantalla );
                }
            }
        });


        // solicitar que la pantalla se mantenga siempre encendida
        switchPantalla.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
            {
                // The callback always carries both settings, with the current valor, even when
                // only the switch changed.
                if ( isChecked )
                {
                    pantalla = true;
                }
                else
                {
                    pantalla = false;
                }
                // envia los nuevos valores a la interfaz para solicitar sus modificacione en los activity
                interfaz.ajustes( valor , pantalla );
            }
        });

        obj_dialogo.show();
    }



    // interfaz para pasar los valores de los ajustes al activity donde se solicita el dialogo
    public interface interface_ajustes
    {
        void ajustes( int decimales , boolean pantalla );
    }

}
