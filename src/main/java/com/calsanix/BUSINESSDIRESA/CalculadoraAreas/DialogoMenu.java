package com.calsanix.BUSINESSDIRESA.CalculadoraAreas;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

/**
 * Options menu. Each button sends a fixed key string to the host and then closes the dialog. Any
 * renamed key must also change wherever opcion_seleccionada compares it.
 */
public class DialogoMenu
{
    private final pasardatos_btns_dialogo interfaz;
    private Context context;

    public DialogoMenu( pasardatos_btns_dialogo interfaz , Context context )
    {
        this.interfaz = interfaz;
        this.context = context;

        //crea y muestra el menu
        final Dialog obj_dialogo = new Dialog( context , android.R.style.Theme_Material_Light_Dialog_Alert );
        obj_dialogo.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
        obj_dialogo.setContentView( R.layout.dialogo_menu );

        // parámetros del dialogo
        Button btnValorar = obj_dialogo.findViewById( R.id.btn_menu_opciones_valorar );
        Button btnCompartir = obj_dialogo.findViewById( R.id.btn_menu_opciones_compartir );
        Button btnPrivacidad = obj_dialogo.findViewById( R.id.btn_menu_opciones_privacidad );
        Button btnAnuncios = obj_dialogo.findViewById( R.id.btn_menu_opciones_anincios );
        Button btnSalir = obj_dialogo.findViewById( R.id.btn_menu_opciones_salir );

        // determina el cuadro de dialogo se cierra y envia \opcion valorar a la interfaz
        btnValorar.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // The callback runs before dismiss(), so if it throws, the dialog stays open.
                interfaz.opcion_seleccionada( "valorar" );
                obj_dialogo.dismiss();
            }
        });

        // determina el cuadro de dialogo se cierra y envia \opcion compartir a la interfaz
        btnCompartir.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                interfaz.opcion_seleccionada( "compartir" );
                obj_dialogo.dismiss();
            }
        });

        // determina el cuadro de dialogo se cierra y envia \opcion salir a la interfaz
        btnSalir.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                interfaz.opcion_seleccionada( "salir" );
                obj_dialogo.dismiss();
            }
        });

        // determina el cuadro de dialogo se cierra y envia \opcion privacidad a la interfaz
        btnPrivacidad.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                interfaz.opcion_seleccionada( "privacidad" );
                obj_dialogo.dismiss();
            }
        });

        // determina el cuadro de dialogo se cierra y envia \opcion anuncios a la interfaz
        btnAnuncios.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                interfaz.opcion_seleccionada( "anuncios" );
                obj_dialogo.dismiss();
            }
        });

        obj_dialogo.show();
    }

    // interfaz para pasar la opcion seleccionada al activity donde se solicita el dialogo
    public interface pasardatos_btns_dialogo
    {
        /**
         * Receives one of "valorar", "compartir", "privacidad", "anuncios" or "salir".
         */
        void opcion_seleccionada( String opcion );
    }
}
