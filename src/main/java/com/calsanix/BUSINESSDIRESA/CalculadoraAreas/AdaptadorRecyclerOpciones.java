/*
 * Turns a list of Figura objects into a RecyclerView list, one cell per figure showing its name
 * and menu image. A tap on a cell is reported through interface_opcion with that figure's own
 * indice, not its position in the list. DialogoSeleccion builds this adapter with a three-column
 * grid and passes its Context as the listener.
 */
package com.calsanix.BUSINESSDIRESA.CalculadoraAreas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AdaptadorRecyclerOpciones extends RecyclerView.Adapter<AdaptadorRecyclerOpciones.ViewHolderOpciones>
{

    private ArrayList<Figura> arrayOpciones;
    private interface_opcion interfaz;

    public AdaptadorRecyclerOpciones( ArrayList<Figura> arrayOpciones , interface_opcion interfaz )
    {
        this.arrayOpciones = arrayOpciones;
        this.interfaz = interfaz;
    }


    @Override
    public ViewHolderOpciones onCreateViewHolder( ViewGroup parent, int viewType )
    {
        // A new cell is inflated only when RecyclerView has no recycled holder to reuse; the views
        // are then looked up once in ViewHolderOpciones.
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_dialogo_seleccion , null , false );
        return new ViewHolderOpciones( view );
    }


    @Override
    public void onBindViewHolder( ViewHolderOpciones holder, final int position )
    {
        // Binding reads the figure at the given position, so a recycled holder shows whichever
        // figure it is bound to now.
        holder.textView_nombre.setText( arrayOpciones.get( position ).getNombre() );
        holder.imageView_imagen.setImageDrawable( arrayOpciones.get( position ).getImagen_menu() );

        holder.linearLayout_contenedor_item.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // The value passed on is the figure's indice, which can differ from the position.
                // For example, if position 0 holds the figure with indice 5, tapping the first
                // cell reports 5.
                interfaz.opcion_seleccionada( arrayOpciones.get( position ).getIndice() );
            }
        });
    }


    @Override
    public int getItemCount()
    {
        // An empty list gives zero cells, so the grid shows nothing and no taps can be reported.
        return arrayOpciones.size();
    }



    /**
     * Holds the three views found once at creation, so each bind avoids repeated findViewById
     * calls.
     */
    public class ViewHolderOpciones extends RecyclerView.ViewHolder
    {
        TextView textView_nombre;
        ImageView imageView_imagen;
        LinearLayout linearLayout_contenedor_item;

        public ViewHolderOpciones( View view )
        {
            super( view );
            textView_nombre = view.findViewById( R.id.textView_item_seleccion );
            imageView_imagen = view.findViewById( R.id.imageView_item_seleccion );
            linearLayout_contenedor_item = view.findViewById( R.id.linearLayout_contenedor_item_dialgo_opciones );
        }
    }


    /**
     * Implemented by the screen that receives the chosen figure's indice. DialogoSeleccion obtains
     * it by casting its Context.
     */
    public interface interface_opcion
    {
        void opcion_seleccionada( int indice );
    }

}
