/*
 * Shows a help dialog built from a title, a text and two images passed in by the caller. The
 * constructor creates, fills and shows the dialog at once, so no further call is needed. The close
 * button only dismisses it.
 */
package com.calsanix.BUSINESSDIRESA.CalculadoraAreas;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class DialogoAyuda
{
    final Dialog obj_dialogo;
    private Context context;
    private String titulo;
    private String texto;
    private Drawable imagen_figura;
    private Drawable imagen_formula;

    public DialogoAyuda( final Context context , String titulo , String texto , Drawable imagen_figura , Drawable imagen_formula )
    {
        this.context = context;
        this.titulo = titulo;
        this.texto = texto;
        this.imagen_figura = imagen_figura;
        this.imagen_formula = imagen_formula;

        //crea y muestra el dialogo
        obj_dialogo = new Dialog( context , android.R.style.Theme_Material_Light_Dialog_Alert );
        // The transparent window background drops the theme's frame, so only the layout's own
        // drawing appears around the content.
        obj_dialogo.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
        // The content must be set before the findViewById calls below, because they search the
        // dialog's inflated layout.
        obj_dialogo.setContentView( R.layout.dialogo_ayuda );

        // parámetros del dialogo
        TextView textViewTitulo = obj_dialogo.findViewById( R.id.textView_dialogo_ayuda_titulo );
        TextView textViewTexto = obj_dialogo.findViewById( R.id.textView_dialogo_ayuda_texto );
        ImageView imageViewFigura =  obj_dialogo.findViewById( R.id.imageView_dialogo_ayuda_figura );
        ImageView imageViewFormula =  obj_dialogo.findViewById( R.id.imageView_dialogo_ayuda_fomula );
        Button buttonCerrar =  obj_dialogo.findViewById( R.id.button_dialogo_ayuda_cerrar );

        // muetar los valores en el dialogo
        textViewTitulo.setText( titulo );
        textViewTexto.setText( texto );
        // If a drawable argument is null, setImageDrawable leaves that ImageView empty.
        imageViewFigura.setImageDrawable( imagen_figura );
        imageViewFormula.setImageDrawable( imagen_formula );

        // Closing only dismisses the dialog and sends nothing back to the caller.
        buttonCerrar.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                obj_dialogo.dismiss();
            }
        });

        // The dialog is shown last, after every view has been filled, so it never appears half
        // populated.
        obj_dialogo.show();
    }

}
