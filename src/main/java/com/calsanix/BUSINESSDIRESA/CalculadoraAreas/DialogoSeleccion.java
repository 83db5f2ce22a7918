/*
 * Opens a dialog that lays out the given figures in a three-column grid through
 * AdaptadorRecyclerOpciones. Taps go straight to the Context that opened it, which must act as the
 * selection listener.
 */
package com.calsanix.BUSINESSDIRESA.CalculadoraAreas;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class DialogoSeleccion
{
    final Dialog obj_dialogo;
    private Context context;
    private ArrayList<Figura> lista_opciones;

    public DialogoSeleccion( final Context context , ArrayList<Figura> lista_opciones )
    {
        this.lista_opciones = lista_opciones;
        this.context = context;


        //crea y muestra el menu
        obj_dialogo = new Dialog( context , android.R.style.Theme_Material_Light_Dialog_Alert );
        obj_dialogo.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
        obj_dialogo.setContentView( R.layout.dialogo_seleccion );

        // recyclerview
        RecyclerView recyclerView = obj_dialogo.findViewById( R.id.recycler_dialogo );
        // Three cells per row: for example, 7 figures give rows of 3, 3 and 1.
        recyclerView.setLayoutManager( new GridLayoutManager( context , 3 ) );
        // The Context must implement interface_opcion, otherwise this cast throws
        // ClassCastException before the dialog is shown.
        recyclerView.setAdapter( new AdaptadorRecyclerOpciones( lista_opciones , (AdaptadorRecyclerOpciones.interface_opcion) context ) );

        obj_dialogo.show();
    }

}
