/*
 * Holds the data for one figure: an indice used as its selection key, three texts and three
 * drawables. It has no setters, so values stay as given to the constructor.
 */
package com.calsanix.BUSINESSDIRESA.CalculadoraAreas;

import android.graphics.drawable.Drawable;

public class Figura
{
    private int indice;
    private String figura;
    private String nombre;
    private String notas;
    private Drawable imagen_menu;
    private Drawable imagen;
    private Drawable formula;

    public Figura( int indice , String figura , String nombre , String notas , Drawable imagen_menu , Drawable imagen , Drawable formula )
    {
        this.indice = indice;
        this.figura = figura;
        this.nombre = nombre;
        this.notas = notas;
        this.imagen_menu = imagen_menu;
        this.imagen = imagen;
        this.formula = formula;
    }


    public Drawable getImagen_menu()
    {
        return imagen_menu;
    }

    /**
     * The adapter reports this value when the figure is tapped, so it must identify the figure
     * independently of list order.
     */
    public int getIndice()
    {
        return indice;
    }

    public String getFigura()
    {
        return figura;
    }

    public String getNombre()
    {
        return nombre;
    }

    public String getNotas()
    {
        return notas;
    }

    public Drawable getImagen()
    {
        return imagen;
    }

    public Drawable getFormula()
    {
        return formula;
    }

}
