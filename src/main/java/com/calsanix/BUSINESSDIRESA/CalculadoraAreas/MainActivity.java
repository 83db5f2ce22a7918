/*
 * Runs an area and perimeter calculator for sixteen shape-and-measure choices, with an on-screen
 * keypad, settings kept in SharedPreferences, and ads. onCreate builds the shape list and restores
 * the stored choice, decimal count and keep-screen-on flag. It then lays out the input boxes for
 * that choice through fun_mostrar_contenedores. Each keypad tap edits the highlighted box,
 * re-parses all four boxes into the double fields and calls fun_operaciones, which formats the
 * formula result and passes it to fun_limpiar_decimales to cut decimals and size the text. Dialog
 * callbacks change the choice or the settings or run menu actions, and a stored counter paces
 * interstitial ads across choices.
 */
package com.calsanix.BUSINESSDIRESA.CalculadoraAreas;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * The screen is also the callback target for the three interfaces it implements. ajustes receives
 * settings, the int overload of opcion_seleccionada receives a shape index, and the String
 * overload receives a menu action keyword. UI state lives in fields: SELECCION picks the shape,
 * and contenedor_pulsado picks which of the four input boxes the keypad edits.
 */
public class MainActivity extends AppCompatActivity implements AdaptadorRecyclerOpciones.interface_opcion, DialogoAjustes.interface_ajustes, DialogoMenu.pasardatos_btns_dialogo {

    /**Parte anuncios*/
    private static final String AD_INTE_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Adaptive banner built in onCreate, placed in adContainerView and sized by getAdSize before
     * its first load.
     */
    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Holds the last loaded interstitial. It is null when none has loaded, the load failed, or the
     * ad was dismissed or failed to show; funLanzarAnuncioPantalla shows it only when non-null.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Static, so it is shared by every instance of this class. It is assigned in onCreate before
     * any read, then read and written by fun_valorar, funLanzarAnuncioPantalla, ajustes and
     * opcion_seleccionada.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * Single-character strings used to build keypad input and, in fun_limpiar_decimales, to test
     * whether the fraction part holds a nonzero digit.
     */
    private final String PUNTO = ".";
    private final String CERO = "0";
    private final String UNO = "1";
    private final String DOS = "2";
    private final String TRES = "3";
    private final String CUATRO = "4";
    private final String CINCO = "5";
    private final String SEIS = "6";
    private final String SIETE = "7";
    private final String OCHO = "8";
    private final String NUEVE = "9";

    /**
     * SharedPreferences keys for the decimal count, the launch counter for the review prompt, the
     * chosen shape index, the interstitial pacing counter and the keep-screen-on flag.
     */
    private final String DECIMALES_KEY = "decimales_key";
    private final String VALORAR_KEY = "valorar_key";
    private final String SELECCION_KEY = "seleccion_key";
    private final String ANUNCIO_KEY = "anuncios_key";
    private final String PANTALLA_KEY = "pantalla_key";

    private final double PI = Math.PI;

    /**
     * Numeric values of the four input labels, refreshed together after every keypad tap; a hidden
     * box holds "0" and so parses to 0.
     */
    double double_contenedor_1 = 0;
    double double_contenedor_2 = 0;
    double double_contenedor_3 = 0;
    double double_contenedor_4 = 0;
    /**
     * Decimals kept in results; it is 2 until onCreate reads the stored value, and ajustes
     * replaces it.
     */
    int intNumeroDecimales = 2;

    /**
     * Sixteen entries built by funLlenarLista. A position in this list is the value of SELECCION
     * and the case label in fun_mostrar_contenedores and fun_operaciones, so reordering entries
     * changes which inputs and formula go with each name.
     */
    private ArrayList<Figura> figuraArrayList;
    /**
     * Formatter for results, created in onCreate before any keypad tap can reach fun_operaciones.
     */
    private NumberFormat numberFormat;

    private LinearLayout conDatos1, conDatos2, conDatos3, conDatos4, conSeleccion;
    private Button btnNumerosBorrarUno, btnNumerosBorrarTodo, btnNumerosPunto, btnNumeros0, btnNumeros1, btnNumeros2, btnNumeros3, btnNumeros4, btnNumeros5, btnNumeros6, btnNumeros7, btnNumeros8,btnNumeros9;
    private TextView etiResultado, etiTituloDatos1, etiValorDatos1, etiTituloDatos2, etiValorDatos2, etiTituloDatos3, etiValorDatos3, etiTituloDatos4, etiValorDatos4;
    private ImageView imageViewConSeleccion, imageViewPrincipal;
    private TextView textViewConSeleccion;

    private FirebaseAnalytics mFirebaseAnalytics;
    private Bundle paramsFirebase;

    /**
     * Which input box, 1 to 4, the keypad edits. fun_mostrar_contenedores resets it to 1 on every
     * shape change, and onClickContenedores sets it when a box is tapped.
     */
    int contenedor_pulsado = 1;
    /**
     * In-memory copies of the review and ad counters, reloaded from SharedPreferences each time
     * they are used.
     */
    int valorar_int = 0;
    int anuncio_pantalla = 0;
    /**
     * Index into figuraArrayList of the shape being calculated; restored in onCreate with default
     * 0 and persisted in opcion_seleccionada.
     */
    private int SELECCION;
    /**
     * Keep-screen-on setting, loaded in onCreate and changed by ajustes.
     */
    boolean pantalla_activa = false;

    /**
     * Kept after the selection box is tapped so that opcion_seleccionada can dismiss this dialog.
     */
    private DialogoSeleccion dialogoSeleccion;
    private Toolbar myToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so that the inflated layout uses it.
        setTheme(R.style.Theme_CalculadoraÁreasYPerímetros);

        setContentView(R.layout.activity_main);

        // Starts SolitudDeConsentimiento's initialise on every creation; the "anuncios" menu
        // action reruns it after resetConsent.
        SolitudDeConsentimiento solitudDeConsentimiento = new SolitudDeConsentimiento(this);
        solitudDeConsentimiento.initialise();

        // Must run before the preference reads below and before fun_valorar and the callbacks,
        // which all use this static field.
        sharedPreferences = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        intNumeroDecimales = sharedPreferences.getInt(DECIMALES_KEY,2);
        pantalla_activa = sharedPreferences.getBoolean(PANTALLA_KEY, false);
        // Applies the stored flag to this window at start-up, not only when settings change later.
        funPantallaActiva(pantalla_activa);
        
        figuraArrayList = new ArrayList<>();
        // The list must be filled before SELECCION indexes it for the selection label below.
        funLlenarLista();

        // The pattern has a long run of optional fraction digits, so results print without
        // exponent and without trailing zeros. The decimal separator follows the default locale,
        // which is why fun_limpiar_decimales also looks for a comma.
        numberFormat = new DecimalFormat("0.############################################################");
        conDatos1 = findViewById(R.id.con_datos_1);
        conDatos2 = findViewById(R.id.con_datos_2);
        conDatos3 = findViewById(R.id.con_datos_3);
        conDatos4 = findViewById(R.id.con_datos_4);

        etiTituloDatos1 = findViewById(R.id.eti_datos_titulo_1);
        etiValorDatos1 = findViewById(R.id.eti_datos_valor_1);
        etiTituloDatos2 = findViewById(R.id.eti_datos_titulo_2);
        etiValorDatos2 = findViewById(R.id.eti_datos_valor_2);
        etiTituloDatos3 = findViewById(R.id.eti_datos_titulo_3);
        etiValorDatos3 = findViewById(R.id.eti_datos_valor_3);
        etiTituloDatos4 = findViewById(R.id.eti_datos_titulo_4);
        etiValorDatos4 = findViewById(R.id.eti_datos_valor_4);
        etiResultado = findViewById(R.id.eti_resultado);

        conSeleccion = findViewById(R.id.con_btn_seleccion);
        imageViewConSeleccion = findViewById(R.id.imageView_con_btn_seleccion);
        imageViewPrincipal = findViewById(R.id.imageView_principal);
        textViewConSeleccion = findViewById(R.id.textView_con_btn_seleccion);

        btnNumerosBorrarTodo = findViewById(R.id.btn_teclado_borrar_todo);
        btnNumerosBorrarUno = findViewById(R.id.btn_teclado_borrar_uno);
        btnNumerosPunto = findViewById(R.id.btn_teclado_punto);
        btnNumeros0 = findViewById(R.id.btn_teclado_0);
        btnNumeros1 = findViewById(R.id.btn_teclado_1);
        btnNumeros2 = findViewById(R.id.btn_teclado_2);
        btnNumeros3 = findViewById(R.id.btn_teclado_3);
        btnNumeros4 = findViewById(R.id.btn_teclado_4);
        btnNumeros5 = findViewById(R.id.btn_teclado_5);
        btnNumeros6 = findViewById(R.id.btn_teclado_6);
        btnNumeros7 = findViewById(R.id.btn_teclado_7);
        btnNumeros8 = findViewById(R.id.btn_teclado_8);
        btnNumeros9 = findViewById(R.id.btn_teclado_9);

        // Stored index from a previous selection, default 0; it has to lie within 0 to 15 for the
        // get calls that follow.
        SELECCION = sharedPreferences.getInt(SELECCION_KEY, 0);
        textViewConSeleccion.setText(figuraArrayList.get(SELECCION).getNombre());
        imageViewConSeleccion.setImageDrawable(figuraArrayList.get(SELECCION).getImagen_menu());

        //Instancia del objeto para Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // One bundle is reused for every analytics event; each action writes the same key and
        // value, so it never holds more than that one entry.
        paramsFirebase = new Bundle();

        // Tapping the selection box opens the shape chooser.
        conSeleccion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Bloquear el view temporalmente mientras se abre el diálogo.
                viewNoEnableTemporalmente(conSeleccion);
                // The dialog gets the full shape list; the chosen index comes back through
                // opcion_seleccionada(int), which uses this reference to dismiss it.
                dialogoSeleccion = new DialogoSeleccion(MainActivity.this, figuraArrayList);
            }
        });

        imageViewPrincipal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the help dialog with the current shape's name, notes, picture and formula
                // picture; the toolbar help item passes the same four values.
                new DialogoAyuda(
                        MainActivity.this,
                        figuraArrayList.get(SELECCION).getNombre(),
                        figuraArrayList.get(SELECCION).getNotas(),
                        figuraArrayList.get(SELECCION).getImagen(),
                        figuraArrayList.get(SELECCION).getFormula()
                );
            }
        });

        // The toolbar must be assigned before fun_mostrar_contenedores runs below, since that
        // method sets its title.
        myToolbar = findViewById(R.id.toolbar);
        myToolbar.setNavigationIcon(R.drawable.ic_menu);
        myToolbar.setTitle(figuraArrayList.get(SELECCION).getFigura());
        setSupportActionBar(myToolbar);

        // Lays out the input boxes for the restored shape and zeroes every label.
        fun_mostrar_contenedores();

        // Starts the Mobile Ads SDK. The completion listener does nothing, and the banner request
        // below is built without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The banner is created in code so that getAdSize can fit it to the screen width before
        // loadBanner requests an ad.
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.anuncio_banner));
        adContainerView.addView(adView);
        loadBanner();

        // Counts this creation toward the review prompt.
        fun_valorar();

        // Package name used to build the store listing link for the share and rate actions; until
        // this line it is the empty string from its declaration.
        nombre_del_paquete = getPackageName();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu icons;
        // this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        // Returning true lets the inflated items appear in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch opens a dialog and the method always returns false.
        switch (item.getItemId()) {

            // The toolbar navigation icon set in onCreate arrives here as android.R.id.home;
            // DialogoMenu receives this activity as its callback target.
            case android.R.id.home:
                new DialogoMenu(MainActivity.this, this);
                break;

            case R.id.item_ajustes:
                // Passes the current settings so the dialog can show them; changes come back
                // through ajustes.
                new DialogoAjustes(MainActivity.this, intNumeroDecimales, pantalla_activa, this);
                break;

            case R.id.item_ayuda:
                new DialogoAyuda(
                        MainActivity.this,
                        figuraArrayList.get(SELECCION).getNombre(),
                        figuraArrayList.get(SELECCION).getNotas(),
                        figuraArrayList.get(SELECCION).getImagen(),
                        figuraArrayList.get(SELECCION).getFormula()
                );
                break;

            default:
                break;
        }

        return false;
    }
    /**Llenar la Lista Opciones Centrales*/
    private void funLlenarLista(){
        /*0*/figuraArrayList.add(new Figura(0, getString(R.string.cuadrado), getString(R.string.cuadrado_area), getString(R.string.notas_cuadrado_area_perimetro),  AppCompatResources.getDrawable(this,R.drawable.img_menu_cuadrado), AppCompatResources.getDrawable(this,R.drawable.img_cuadrado_perimetro_area), AppCompatResources.getDrawable(this,R.drawable.img_formula_cuadrado_area)));
        /*1*/figuraArrayList.add(new Figura(1, getString(R.string.cuadrado), getString(R.string.cuadrado_perimetro), getString(R.string.notas_cuadrado_area_perimetro),  AppCompatResources.getDrawable(this,R.drawable.img_menu_cuadrado), AppCompatResources.getDrawable(this,R.drawable.img_cuadrado_perimetro_area), AppCompatResources.getDrawable(this,R.drawable.img_formula_cuadrado_rombo_perimetro)));
        /*2*/figuraArrayList.add(new Figura(2, getString(R.string.circulo), getString(R.string.circulo_area), getString(R.string.notas_circulo_area_perimetro),  AppCompatResources.getDrawable(this,R.drawable.img_menu_circulo), AppCompatResources.getDrawable(this,R.drawable.img_circulo_perimetro_area), AppCompatResources.getDrawable(this,R.drawable.img_formula_circulo_area)));
        /*3*/figuraArrayList.add(new Figura(3, getString(R.string.circulo), getString(R.string.circulo_perimetro), getString(R.string.notas_circulo_area_perimetro),  AppCompatResources.getDrawable(this,R.drawable.img_menu_circulo), AppCompatResources.getDrawable(this,R.drawable.img_circulo_perimetro_area), AppCompatResources.getDrawable(this,R.drawable.img_formula_circulo_perimetro)));
        /*4*/figuraArrayList.add(new Figura(4, getString(R.string.triangulo), getString(R.string.triangulo_area), getString(R.string.notas_triangulo_area_perimetro),  AppCompatResources.getDrawable(this,R.drawable.img_menu_triangulo), AppCompatResources.getDrawable(this,R.drawable.img_triangulo_area), AppCompatResources.getDrawable(this,R.drawable.img_formula_triangulo_area)));
        /*5*/figuraArrayList.add(new Figura(5, getString(R.string.triangulo), getString(R.string.triangulo_perímetro), getString(R.string.notas_triangulo_area_perimetro),  AppCompatResources.getDrawable(this,R.drawable.img_menu_triangulo), AppCompatResources.getDrawable(this,R.drawable.img_triangulo_perimetro), AppCompatResources.getDrawable(this,R.drawable.img_formula_triangulo_perimetro)));
        /*6*/figuraArrayList.add(new Figura(6, getString(R.string.rectangulo), getString(R.string.rectangulo_area), getString(R.string.notas_rectangulo_area),  AppCompatResources.getDrawable(this,R.drawable.img_menu_rectangulo), AppCompatResources.getDrawable(this,R.drawable.img_rectangulo_perimetro_area), AppCompatResources.getDrawable(this,R.drawable.img_formula_rectangulo_area)));
        /*7*/figuraArrayList.add(new Figura(7, getString(R.string.rectangulo), getString(R.string.rectangulo_perimetro), getString(R.string.notas_rectangulo_perimetro),  AppCompatResources.getDrawable(this,R.drawable.img_menu_rectangulo), AppCompatResources.getDrawable(this,R.drawable.img_rectangulo_perimetro_area), AppCompatResources.getDrawable(this,R.drawable.img_formula_rectangulo_paralelogramo_perimetro)));
        /*8*/figuraArrayList.add(new Figura(8, getString(R.string.rombo), getString(R.string.rombo_area), getString(R.string.notas_rombo_area),  AppCompatResources.getDrawable(this,R.drawable.img_menu_rombo), AppCompatResources.getDrawable(this,R.drawable.img_rombo_area),AppCompatResources.getDrawable(this,R.drawable.img_formula_rombo_area)));
        /*9*/figuraArrayList.add(new Figura(9, getString(R.string.rombo), getString(R.string.rombo_perimetro), getString(R.string.notas_cuadrado_area_perimetro),  AppCompatResources.getDrawable(this,R.drawable.img_menu_rombo), AppCompatResources.getDrawable(this,R.drawable.img_rombo_perimetro), AppCompatResources.getDrawable(this,R.drawable.img_formula_cuadrado_rombo_perimetro)));
        /*10*/figuraArrayList.add(new Figura(10, getString(R.string.paralelogramo), getString(R.string.paralelogramo_area), getString(R.string.notas_paralelogramo_area),  AppCompatResources.getDrawable(this,R.drawable.img_menu_paralelogramo), AppCompatResources.getDrawable(this,R.drawable.img_paralelogramo_area), AppCompatResources.getDrawable(this,R.drawable.img_formula_paralelogramo_area)));
        /*11*/figuraArrayList.add(new Figura(11, getString(R.string.paralelogramo), getString(R.string.paralelogramo_perimetro), getString(R.string.notas_paralelogramo_perimetro),  AppCompatResources.getDrawable(this,R.drawable.img_menu_paralelogramo), AppCompatResources.getDrawable(this,R.drawable.img_paralelogramo_perimetro), AppCompatResources.getDrawable(this,R.drawable.img_formula_rectangulo_paralelogramo_perimetro)));
        /*12*/figuraArrayList.add(new Figura(12, getString(R.string.trapecio), getString(R.string.trapecio_area), getString(R.string.notas_trapecio_area),  AppCompatResources.getDrawable(this,R.drawable.img_menu_trapecio), AppCompatResources.getDrawable(this,R.drawable.img_trapecio_area), AppCompatResources.getDrawable(this,R.drawable.img_formula_trapecio_area)));
        /*13*/figuraArrayList.add(new Figura(13, getString(R.string.trapecio), getString(R.string.trapecio_perimetro), getString(R.string.notas_trapecio_perimetro),  AppCompatResources.getDrawable(this,R.drawable.img_menu_trapecio), AppCompatResources.getDrawable(this,R.drawable.img_trapecio_perimetro), AppCompatResources.getDrawable(this,R.drawable.img_formula_trapecio_perimetro)));
        /*14*/figuraArrayList.add(new Figura(14, getString(R.string.poligono_regular), getString(R.string.poligono_regular_area), getString(R.string.notas_poligono_regular_area),  AppCompatResources.getDrawable(this,R.drawable.img_menu_poligono_regular), AppCompatResources.getDrawable(this,R.drawable.img_poligono_regular_area), AppCompatResources.getDrawable(this,R.drawable.img_formula_poligono_regular_area)));
        /*15*/figuraArrayList.add(new Figura(15, getString(R.string.poligono_regular), getString(R.string.poligono_regular_perimetro), getString(R.string.notas_poligono_regular_perimetro),  AppCompatResources.getDrawable(this,R.drawable.img_menu_poligono_regular), AppCompatResources.getDrawable(this,R.drawable.img_poligono_regular_perimetro), AppCompatResources.getDrawable(this,R.drawable.img_formula_poligono_regular_perimetro)));

    }
    /**Metodo para mostrar contenedores según lo elegido*/
    @SuppressLint("SetTextI18n")
    public void fun_mostrar_contenedores(){
        //Ocultar Contenedores y voltear a cero, por si cambio de figura;
        conDatos1.setVisibility(View.GONE);
        // Zeroed hidden labels matter because onClickBotonesNumeros parses all four boxes. The
        // double fields keep their old values until the next tap re-parses them.
        conDatos2.setVisibility(View.GONE);
        conDatos3.setVisibility(View.GONE);
        conDatos4.setVisibility(View.GONE);

        etiValorDatos1.setText(CERO);
        etiValorDatos2.setText(CERO);
        etiValorDatos3.setText(CERO);
        etiValorDatos4.setText(CERO);
        // The result shows a plain "0" until the next keypad tap recomputes it.
        etiResultado.setText(CERO);

        /**Mostrar Imagenes de las figuras*/
        myToolbar.setTitle(figuraArrayList.get(SELECCION).getFigura());
        textViewConSeleccion.setText(figuraArrayList.get(SELECCION).getNombre());
        imageViewPrincipal.setImageDrawable(figuraArrayList.get(SELECCION).getImagen());
        imageViewConSeleccion.setImageDrawable(figuraArrayList.get(SELECCION).getImagen_menu());

        // Each branch matches the inputs read by the same case in fun_operaciones. It names and
        // shows boxes 1 to n in order and moves focus back to box 1. Indexes 0 and 1 (one side)
        // and 2 and 3 (radius) share a layout.
        if (SELECCION==0||SELECCION==1){
            contenedor_pulsado = 1;
            fun_hacer_foco_contenedor_datos();
            /**Dar Titulo al Contenedor*/
            etiTituloDatos1.setText(R.string.eti_datos_lado_a);
            /**Hacer visible el primer contenedor de datos*/
            conDatos1.setVisibility(View.VISIBLE);
        }
        if (SELECCION==2||SELECCION==3){
            contenedor_pulsado = 1;
            fun_hacer_foco_contenedor_datos();
            etiTituloDatos1.setText(R.string.eti_datos_radio_r);
            conDatos1.setVisibility(View.VISIBLE);
        }
        // Base and height; fun_operaciones computes b·h/2.
        if (SELECCION==4){
            contenedor_pulsado = 1;
            fun_hacer_foco_contenedor_datos();
            etiTituloDatos1.setText(R.string.eti_datos_base_b);
            conDatos1.setVisibility(View.VISIBLE);

            etiTituloDatos2.setText(R.string.eti_datos_altura_h);
            conDatos2.setVisibility(View.VISIBLE);
        }
        // Three sides; the result is their sum, shown only when all three are nonzero.
        if (SELECCION==5){
            contenedor_pulsado = 1;
            fun_hacer_foco_contenedor_datos();
            etiTituloDatos1.setText(R.string.eti_datos_lado_a);
            conDatos1.setVisibility(View.VISIBLE);

            etiTituloDatos2.setText(R.string.eti_datos_lado_b);
            conDatos2.setVisibility(View.VISIBLE);

            etiTituloDatos3.setText(R.string.eti_datos_lado_c);
            conDatos3.setVisibility(View.VISIBLE);
        }
        // Two sides serve both area (a·b) and perimeter (2(a+b)).
        if (SELECCION==6||SELECCION==7){
            contenedor_pulsado = 1;
            fun_hacer_foco_contenedor_datos();
            etiTituloDatos1.setText(R.string.eti_datos_lado_a);
            conDatos1.setVisibility(View.VISIBLE);

            etiTituloDatos2.setText(R.string.eti_datos_lado_b);
            conDatos2.setVisibility(View.VISIBLE);
        }

        // Two diagonals; the area D·d/2 shares its case with index 4.
        if (SELECCION==8){
            contenedor_pulsado = 1;
            fun_hacer_foco_contenedor_datos();
            etiTituloDatos1.setText(R.string.eti_datos_diagonal_D);
            conDatos1.setVisibility(View.VISIBLE);

            etiTituloDatos2.setText(R.string.eti_datos_diagonal_d);
            conDatos2.setVisibility(View.VISIBLE);
        }
        // One side; the perimeter 4a shares its case with index 1 in fun_operaciones.
        if (SELECCION==9){
            contenedor_pulsado = 1;
            fun_hacer_foco_contenedor_datos();
            etiTituloDatos1.setText(R.string.eti_datos_lado_a);
            conDatos1.setVisibility(View.VISIBLE);
        }
        // Base and height; the area b·h shares its case with indexes 6 and 15.
        if (SELECCION==10){
            contenedor_pulsado = 1;
            fun_hacer_foco_contenedor_datos();
            etiTituloDatos1.setText(R.string.eti_datos_base_b);
            conDatos1.setVisibility(View.VISIBLE);

            etiTituloDatos2.setText(R.string.eti_datos_altura_h);
            conDatos2.setVisibility(View.VISIBLE);
        }
        // Two sides; the perimeter 2(a+b) shares its case with index 7.
        if (SELECCION==11){
            contenedor_pulsado = 1;
            fun_hacer_foco_contenedor_datos();
            etiTituloDatos1.setText(R.string.eti_datos_lado_a);
            conDatos1.setVisibility(View.VISIBLE);

            etiTituloDatos2.setText(R.string.eti_datos_lado_b);
            conDatos2.setVisibility(View.VISIBLE);
        }
        // Box 1 is the larger base, box 2 is labelled side b and box 3 is the height. The result
        // is (B+b)·h/2, so B=5, b=3 and h=2 give 8.
        if (SELECCION==12){
            contenedor_pulsado = 1;
            fun_hacer_foco_contenedor_datos();
            etiTituloDatos1.setText(R.string.eti_datos_base_B);
            conDatos1.setVisibility(View.VISIBLE);

            etiTituloDatos2.setText(R.string.eti_datos_lado_b);
            conDatos2.setVisibility(View.VISIBLE);

            etiTituloDatos3.setText(R.string.eti_datos_altura_h);
            conDatos3.setVisibility(View.VISIBLE);
        }
        // The only shape that shows box 4; the perimeter is the sum of all four boxes and needs
        // each of them to be nonzero.
        if (SELECCION==13){
            contenedor_pulsado = 1;
            fun_hacer_foco_contenedor_datos();
            etiTituloDatos1.setText(R.string.eti_datos_lado_a);
            conDatos1.setVisibility(View.VISIBLE);

            etiTituloDatos2.setText(R.string.eti_datos_lado_b);
            conDatos2.setVisibility(View.VISIBLE);

            etiTituloDatos3.setText(R.string.eti_datos_lado_c);
            conDatos3.setVisibility(View.VISIBLE);

            etiTituloDatos4.setText(R.string.eti_datos_base_B);
            conDatos4.setVisibility(View.VISIBLE);
        }
        // Number of sides n, side b and apothem a. fun_operaciones computes n·b·a/2, so n=6, b=2
        // and a=1.5 give 9.
        if (SELECCION==14){
            contenedor_pulsado = 1;
            fun_hacer_foco_contenedor_datos();
            etiTituloDatos1.setText(R.string.eti_datos_numero_de_lados_n);
            conDatos1.setVisibility(View.VISIBLE);

            etiTituloDatos2.setText(R.string.eti_datos_lado_b);
            conDatos2.setVisibility(View.VISIBLE);

            etiTituloDatos3.setText(R.string.eti_datos_apotema_a);
            conDatos3.setVisibility(View.VISIBLE);
        }
        // n and side b; the perimeter n·b shares the product case with indexes 6 and 10, so n=5
        // and b=3 give 15.
        if (SELECCION==15){
            contenedor_pulsado = 1;
            fun_hacer_foco_contenedor_datos();
            etiTituloDatos1.setText(R.string.eti_datos_numero_de_lados_n);
            conDatos1.setVisibility(View.VISIBLE);

            etiTituloDatos2.setText(R.string.eti_datos_lado_b);
            conDatos2.setVisibility(View.VISIBLE);
        }

    }
    /**Metodo para hacer foco en los contenedores*/
    public void fun_hacer_foco_contenedor_datos(){

        // Resets all four boxes to the unfocused background, low elevation and grey text, then
        // raises the one chosen by contenedor_pulsado. A value outside 1 to 4 leaves all four
        // unfocused. Hidden boxes are styled too, so they look consistent when a later shape shows
        // them.
        conDatos1.setBackgroundColor(getResources().getColor(R.color.colorContenedorDatosOff));
        conDatos2.setBackgroundColor(getResources().getColor(R.color.colorContenedorDatosOff));
        conDatos3.setBackgroundColor(getResources().getColor(R.color.colorContenedorDatosOff));
        conDatos4.setBackgroundColor(getResources().getColor(R.color.colorContenedorDatosOff));

        conDatos1.setElevation(8);
        conDatos2.setElevation(8);
        conDatos3.setElevation(8);
        conDatos4.setElevation(8);

        //Todos los titulos en gris
        etiTituloDatos1.setTextColor(getResources().getColor(R.color.colorLetraOff1));
        etiTituloDatos2.setTextColor(getResources().getColor(R.color.colorLetraOff1));
        etiTituloDatos3.setTextColor(getResources().getColor(R.color.colorLetraOff1));
        etiTituloDatos4.setTextColor(getResources().getColor(R.color.colorLetraOff1));
        //Todos los valores en gris
        etiValorDatos1.setTextColor(getResources().getColor(R.color.colorLetraOff1));
        etiValorDatos2.setTextColor(getResources().getColor(R.color.colorLetraOff1));
        etiValorDatos3.setTextColor(getResources().getColor(R.color.colorLetraOff1));
        etiValorDatos4.setTextColor(getResources().getColor(R.color.colorLetraOff1));



        // The focused box gets the on colour, elevation 20 instead of 8, and the primary text
        // colour for its title and value.
        if (contenedor_pulsado==1){
            conDatos1.setBackgroundColor(getResources().getColor(R.color.colorContenedorDatosOn));
            conDatos1.setElevation(20);

            etiTituloDatos1.setTextColor(getResources().getColor(R.color.primaryTextColor));
            etiValorDatos1.setTextColor(getResources().getColor(R.color.primaryTextColor));

        }else if (contenedor_pulsado==2){
            conDatos2.setBackgroundColor(getResources().getColor(R.color.colorContenedorDatosOn));
            conDatos2.setElevation(20);

            etiTituloDatos2.setTextColor(getResources().getColor(R.color.primaryTextColor));
            etiValorDatos2.setTextColor(getResources().getColor(R.color.primaryTextColor));

        }else if (contenedor_pulsado==3){
            conDatos3.setBackgroundColor(getResources().getColor(R.color.colorContenedorDatosOn));
            conDatos3.setElevation(20);

            etiTituloDatos3.setTextColor(getResources().getColor(R.color.primaryTextColor));
            etiValorDatos3.setTextColor(getResources().getColor(R.color.primaryTextColor));

        }else if (contenedor_pulsado==4){
            conDatos4.setBackgroundColor(getResources().getColor(R.color.colorContenedorDatosOn));
            conDatos4.setElevation(20);

            etiTituloDatos4.setTextColor(getResources().getColor(R.color.primaryTextColor));
            etiValorDatos4.setTextColor(getResources().getColor(R.color.primaryTextColor));
        }
    }
    /**Metodo When cliquean en cualquier contenedor l de datos*/
    public void onClickContenedores(View view){

        // Compares the tapped view by identity with the four boxes and moves keypad focus to the
        // match; any other view changes nothing.
        if(view == conDatos1){
            contenedor_pulsado = 1;
            fun_hacer_foco_contenedor_datos();
        }else if(view == conDatos2){

            contenedor_pulsado = 2;
            fun_hacer_foco_contenedor_datos();

        }else if(view == conDatos3){

            contenedor_pulsado = 3;
            fun_hacer_foco_contenedor_datos();

        }else if(view == conDatos4){

            contenedor_pulsado = 4;
            fun_hacer_foco_contenedor_datos();
        }
    }
    /**Metodo del Teclado Numerico*/
    public void onClickBotonesNumeros(View view){

        // Snapshots all four label texts before editing; the branches below change only the box
        // chosen by contenedor_pulsado, working from these snapshots.
        String valor_contenedor_1 = etiValorDatos1.getText().toString();
        String valor_contenedor_2 = etiValorDatos2.getText().toString();
        String valor_contenedor_3 = etiValorDatos3.getText().toString();
        String valor_contenedor_4 = etiValorDatos4.getText().toString();

        // Clear resets only the focused box, not the others.
        if (view == btnNumerosBorrarTodo) {
            if(contenedor_pulsado==1){
                etiValorDatos1.setText(CERO);
            }
            if(contenedor_pulsado==2){
                etiValorDatos2.setText(CERO);
            }
            if(contenedor_pulsado==3){
                etiValorDatos3.setText(CERO);
            }
            if(contenedor_pulsado==4){
                etiValorDatos4.setText(CERO);
            }

        } else if (view == btnNumerosBorrarUno) {
            // Backspace drops the last character, and a single remaining character becomes "0"
            // rather than an empty label, so parsing below always sees a number. For example,
            // "12.5" becomes "12.", which Double.parseDouble reads as 12.
            if(contenedor_pulsado==1){
                if (valor_contenedor_1.length()==1){
                    etiValorDatos1.setText(CERO);
                }else {
                    etiValorDatos1.setText(valor_contenedor_1.substring(0, valor_contenedor_1.length() - 1));
                }
            }
            if(contenedor_pulsado==2){
                if (valor_contenedor_2.length()==1){
                    etiValorDatos2.setText(CERO);
                }else {
                    etiValorDatos2.setText(valor_contenedor_2.substring(0, valor_contenedor_2.length() - 1));
                }
            }
            if(contenedor_pulsado==3){
                if (valor_contenedor_3.length()==1){
                    etiValorDatos3.setText(CERO);
                }else {
                    etiValorDatos3.setText(valor_contenedor_3.substring(0, valor_contenedor_3.length() - 1));
                }
            }
            if(contenedor_pulsado==4){
                if (valor_contenedor_4.length()==1){
                    etiValorDatos4.setText(CERO);
                }else {
                    etiValorDatos4.setText(valor_contenedor_4.substring(0, valor_contenedor_4.length() - 1));
                }
            }
        } else if (view == btnNumeros0){
            // Zero is not appended to a label that is exactly "0", so leading zeros never build
            // up, while "0." still accepts it. The 15-character cap applies to every digit key.
            if(contenedor_pulsado==1&&!valor_contenedor_1.equals(CERO)){
                if(valor_contenedor_1.length()<15){
                    etiValorDatos1.setText(valor_contenedor_1 + CERO);
                }else {
                    Toast.makeText(this, R.string.mensage_toast_limite, Toast.LENGTH_SHORT).show();
                }
            }else if(contenedor_pulsado==2&&!valor_contenedor_2.equals(CERO)){
                if(valor_contenedor_2.length()<15){
                    etiValorDatos2.setText(valor_contenedor_2 + CERO);
                }else {
                    Toast.makeText(this, R.string.mensage_toast_limite, Toast.LENGTH_SHORT).show();
                }
            }else if(contenedor_pulsado==3&&!valor_contenedor_3.equals(CERO)){
                if(valor_contenedor_3.length()<15){
                    etiValorDatos3.setText(valor_contenedor_3 + CERO);
                }else {
                    Toast.makeText(this, R.string.mensage_toast_limite, Toast.LENGTH_SHORT).show();
                }
            }else if(contenedor_pulsado==4&&!valor_contenedor_4.equals(CERO)){
                if(valor_contenedor_4.length()<15){
                    etiValorDatos4.setText(valor_contenedor_4 + CERO);
                }else {
                    Toast.makeText(this, R.string.mensage_toast_limite, Toast.LENGTH_SHORT).show();
                }
            }
        }else if (view == btnNumerosPunto) {

            // Only one decimal point is allowed per value. The cap of 14 leaves room for at least
            // one digit after the point within the 15-character limit. Starting from "0", the
            // point gives "0.".
            if (contenedor_pulsado==1&&!valor_contenedor_1.contains(PUNTO)){
                if(valor_contenedor_1.length()<14){
                    etiValorDatos1.setText(valor_contenedor_1 + PUNTO);
                }else {
                    Toast.makeText(this, R.string.mensage_toast_limite, Toast.LENGTH_SHORT).show();
                }
            }else if(contenedor_pulsado==2&&!valor_contenedor_2.contains(PUNTO)){
                if(valor_contenedor_2.length()<14){
                    etiValorDatos2.setText(valor_contenedor_2 + PUNTO);
                }else {
                    Toast.makeText(this, R.string.mensage_toast_limite, Toast.LENGTH_SHORT).show();
                }
            }else if(contenedor_pulsado==3&&!valor_contenedor_3.contains(PUNTO)){
                if(valor_contenedor_3.length()<14){
                    etiValorDatos3.setText(valor_contenedor_3 + PUNTO);
                }else {
                    Toast.makeText(this, R.string.mensage_toast_limite, Toast.LENGTH_SHORT).show();
                }
            }else if(contenedor_pulsado==4&&!valor_contenedor_4.contains(PUNTO)){
                if(valor_contenedor_4.length()<14){
                    etiValorDatos4.setText(valor_contenedor_4 + PUNTO);
                }else {
                    Toast.makeText(this, R.string.mensage_toast_limite, Toast.LENGTH_SHORT).show();
                }
            }

        }else if (view == btnNumeros1 || view == btnNumeros2 || view == btnNumeros3 || view == btnNumeros4 || view == btnNumeros5 || view == btnNumeros6 || view == btnNumeros7 || view == btnNumeros8 || view == btnNumeros9) {
            // Starts as "1" and is overwritten by the checks that follow for keys 2 to 9; at most
            // one of them can match.
            String digito = UNO;
            if (view==btnNumeros2){
                digito = DOS;
            }
            if (view==btnNumeros3){
                digito = TRES;
            }
            if (view==btnNumeros4){
                digito = CUATRO;
            }
            if (view==btnNumeros5){
                digito = CINCO;
            }
            if (view==btnNumeros6){
                digito = SEIS;
            }
            if (view==btnNumeros7){
                digito = SIETE;
            }
            if (view==btnNumeros8){
                digito = OCHO;
            }
            if (view==btnNumeros9){
                digito = NUEVE;
            }

            if (contenedor_pulsado==1){
                // When the box still shows "0", the digit replaces it instead of being appended,
                // so "0" followed by 7 gives "7".
                if (etiValorDatos1.getText().equals(CERO))
                    etiValorDatos1.setText(digito);
                else{
                    if(valor_contenedor_1.length()<15){
                        etiValorDatos1.setText(valor_contenedor_1 + digito);
                    }else {
                        Toast.makeText(this, R.string.mensage_toast_limite, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (contenedor_pulsado==2){
                if (etiValorDatos2.getText().equals(CERO))
                    etiValorDatos2.setText(digito);
                else{
                    if(valor_contenedor_2.length()<15){
                        etiValorDatos2.setText(valor_contenedor_2 + digito);
                    }else {
                        Toast.makeText(this, R.string.mensage_toast_limite, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (contenedor_pulsado==3){
                if (etiValorDatos3.getText().equals(CERO))
                    etiValorDatos3.setText(digito);
                else{
                    if(valor_contenedor_3.length()<15){
                        etiValorDatos3.setText(valor_contenedor_3 + digito);
                    }else {
                        Toast.makeText(this, R.string.mensage_toast_limite, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (contenedor_pulsado==4){
                if (etiValorDatos4.getText().equals(CERO))
                    etiValorDatos4.setText(digito);
                else{
                    if(valor_contenedor_4.length()<15){
                        etiValorDatos4.setText(valor_contenedor_4 + digito);
                    }else {
                        Toast.makeText(this, R.string.mensage_toast_limite, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }

        // All four labels are re-parsed after every key, including hidden ones, which
        // fun_mostrar_contenedores left at "0". A trailing point such as "3." parses as 3.0.
        double_contenedor_1 = Double.parseDouble(etiValorDatos1.getText().toString());
        double_contenedor_2 = Double.parseDouble(etiValorDatos2.getText().toString());
        double_contenedor_3 = Double.parseDouble(etiValorDatos3.getText().toString());
        double_contenedor_4 = Double.parseDouble(etiValorDatos4.getText().toString());

        // Recomputes the result from the fresh values after every key.
        fun_operaciones();
    }
    /**Metodo para hacer las operaciones*/
    @SuppressLint("SetTextI18n")
    public void fun_operaciones(){
        // Computes the formula for SELECCION from the double fields, formats it with numberFormat
        // and shows it through fun_limpiar_decimales. If any input the formula uses is 0, the
        // result is "0" instead. Shapes that share a formula share a case, and an index outside 0
        // to 15 leaves the result unchanged.
        switch (SELECCION){
            case 0:
                //Cuadrado Area
                if (double_contenedor_1 != 0){
                    String resultado = numberFormat.format(double_contenedor_1*double_contenedor_1);
                    etiResultado.setText(fun_limpiar_decimales(resultado));
                }else
                    etiResultado.setText(fun_limpiar_decimales(CERO));

                break;
            case 1:
            //Cuadrado Perimetro y
            case 9:
                //Rombo Perimetro
                if (double_contenedor_1 != 0){
                    String resultado = numberFormat.format(double_contenedor_1*4);
                    etiResultado.setText(fun_limpiar_decimales(resultado));
                }else
                    etiResultado.setText(fun_limpiar_decimales(CERO));
                break;
            case 2:
                //Circulo Area
                if (double_contenedor_1 != 0){
                    // A radius of 2 gives 12.566370614359172, which fun_limpiar_decimales cuts to
                    // "12.56" with two decimals; the cut truncates rather than rounds.
                    String resultado = numberFormat.format(double_contenedor_1*double_contenedor_1*PI);
                    etiResultado.setText(fun_limpiar_decimales(resultado));
                }else
                    etiResultado.setText(fun_limpiar_decimales(CERO));
                break;
            case 3:
                //Circulo Perimetro
                if (double_contenedor_1 != 0){
                    // Circumference 2πr; r=1 gives 6.283185307179586, shown as "6.28".
                    String resultado = numberFormat.format(double_contenedor_1*(2*PI));
                    etiResultado.setText(fun_limpiar_decimales(resultado));
                }else
                    etiResultado.setText(fun_limpiar_decimales(CERO));
                break;
            case 4:
                //Triangulo Area
            case 8:
                //Rombo Area
                if (double_contenedor_1 != 0&&double_contenedor_2 != 0){
                    // Half the product of the two inputs: base and height for index 4, the two
                    // diagonals for index 8. For example, 3 and 4 give 6.
                    String resultado = numberFormat.format((double_contenedor_1*double_contenedor_2)/2);
                    etiResultado.setText(fun_limpiar_decimales(resultado));
                }else
                    etiResultado.setText(fun_limpiar_decimales(CERO));
                break;
            case 5:
                //Triangulo Perimetro
                if (double_contenedor_1 != 0&&double_contenedor_2 != 0&&double_contenedor_3 != 0){
                    // Sum of three sides, so 3, 4 and 5 give 12.
                    String resultado = numberFormat.format((double_contenedor_1+double_contenedor_2+double_contenedor_3));
                    etiResultado.setText(fun_limpiar_decimales(resultado));
                }else
                    etiResultado.setText(fun_limpiar_decimales(CERO));
                break;
            case 6:
                //Rectangulo Area.
            case 10:
                //Paralelogramo Area
            case 15:
                //Poligono Regular Perimetro
                if (double_contenedor_1 != 0&&double_contenedor_2 != 0){
                    // Plain product of boxes 1 and 2: the two sides for 6, base and height for 10,
                    // number of sides and side length for 15.
                    String resultado = numberFormat.format((double_contenedor_1*double_contenedor_2));
                    etiResultado.setText(fun_limpiar_decimales(resultado));
                }else
                    etiResultado.setText(fun_limpiar_decimales(CERO));
                break;
            case 7:
            //Rectangulo Perimetro
            case 11:
                //Paralelogramo Perimetro
                if (double_contenedor_1 != 0&&double_contenedor_2 != 0){
                    // Twice the sum of two sides, so 3 and 4 give 14.
                    String resultado = numberFormat.format((double_contenedor_1+double_contenedor_2)*2);
                    etiResultado.setText(fun_limpiar_decimales(resultado));
                }else
                    etiResultado.setText(fun_limpiar_decimales(CERO));
                break;
            case 12:
                //Trapecio Area
                if (double_contenedor_1 != 0&&double_contenedor_2 != 0&&double_contenedor_3 != 0){
                    // Boxes 1 and 2 are summed before multiplying by box 3 and halving.
                    String resultado = numberFormat.format(((double_contenedor_1+double_contenedor_2)*double_contenedor_3)/2);
                    etiResultado.setText(fun_limpiar_decimales(resultado));
                }else
                    etiResultado.setText(fun_limpiar_decimales(CERO));
                break;
            case 13:
                //Trapecio Perimetro
                if (double_contenedor_1 != 0&&double_contenedor_2 != 0&&double_contenedor_3 != 0&&double_contenedor_4 != 0){
                    String resultado = numberFormat.format((double_contenedor_1+double_contenedor_2+double_contenedor_3+double_contenedor_4));
                    etiResultado.setText(fun_limpiar_decimales(resultado));
                }else
                    etiResultado.setText(fun_limpiar_decimales(CERO));
                break;
            case 14:
                //Poligono Regular Area
                if (double_contenedor_1 != 0&&double_contenedor_2 != 0&&double_contenedor_3 != 0){
                    // Number of sides times side length gives the perimeter, which is multiplied
                    // by the apothem and halved.
                    String resultado = numberFormat.format(((double_contenedor_1*double_contenedor_2)*double_contenedor_3)/2);
                    etiResultado.setText(fun_limpiar_decimales(resultado));
                }else
                    etiResultado.setText(fun_limpiar_decimales(CERO));
                break;
        }
    }

    //Este Metodo quitar Decimales si solo hay 0s y asi
    public String fun_limpiar_decimales(String valorEntra){
        // Cuts the formatted result to intNumeroDecimales decimals by truncating the string and
        // drops a fraction made only of zeros. It then sets the result label's text size from the
        // final length before returning the string. Callers pass it both numberFormat output and
        // the literal "0".
        String valorSalir = valorEntra;

        // numberFormat follows the default locale, so the separator may be a comma; the dot is
        // tried first, and the comma is used when no dot is present.
        String separadorDecimal = PUNTO;
        if (!valorSalir.contains(separadorDecimal))
            separadorDecimal=",";

        if (valorSalir.contains(separadorDecimal)) {

            String decimalValor = valorSalir.substring(valorSalir.indexOf(separadorDecimal) + 1);

            // True when the fraction holds any digit from 1 to 9.
            boolean numValido = decimalValor.contains(UNO) || decimalValor.contains(DOS) || decimalValor.contains(TRES) || decimalValor.contains(CUATRO) || decimalValor.contains(CINCO) || decimalValor.contains(SEIS) || decimalValor.contains(SIETE) || decimalValor.contains(OCHO) || decimalValor.contains(NUEVE);

            if (numValido) {
                //recortar al número de decimales elegido
                int decimalesAMostrar = Math.min(intNumeroDecimales, decimalValor.length());
                // Zero decimals rounds the whole value instead of cutting it. The comma is first
                // turned into a dot so parseDouble accepts it, and "2.5" becomes "3".
                if (decimalesAMostrar == 0) {

                    valorSalir = String.valueOf(Math.round(Double.parseDouble(valorSalir.replace(",",PUNTO))));

                } else {
                    // Keeps everything up to the separator plus decimalesAMostrar digits. For
                    // "3.14159" with two decimals, the dot is at index 1 and the end is 4, giving
                    // "3.14".
                    valorSalir = valorSalir.substring(0, valorSalir.indexOf(separadorDecimal) + decimalesAMostrar + 1);

                }

            } else {
                //solo hay ceros: quitar decimales
                valorSalir = valorSalir.substring(0, valorSalir.indexOf(separadorDecimal));
            }
        }

        // Shrinks the font as the text grows, from 34sp under 14 characters down to 8sp at 70 or
        // more. For example, "12.56" (5 characters) gets 34sp, and the square of 999999999999999,
        // a 30-digit result, gets 15sp.
        if (valorSalir.length() < 14) {
            etiResultado.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
        } else if (valorSalir.length() < 17) {
            etiResultado.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        } else if (valorSalir.length() < 20) {
            etiResultado.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        } else if (valorSalir.length() < 22) {
            etiResultado.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        } else if (valorSalir.length() < 26) {
            etiResultado.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else if (valorSalir.length() < 30) {
            etiResultado.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (valorSalir.length() < 34) {
            etiResultado.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else if (valorSalir.length() < 38) {
            etiResultado.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (valorSalir.length() < 42) {
            etiResultado.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        } else if (valorSalir.length() < 50) {
            etiResultado.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (valorSalir.length() < 60) {
            etiResultado.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        } else if (valorSalir.length() < 70) {
            etiResultado.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        } else
            etiResultado.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);

        return valorSalir;
    }

    /**Votar/Valorar*/
    public void fun_valorar(){
        // Called once per onCreate. The stored counter rises by one per call until it reaches 10,
        // so the first ten creations only count (0 read and 1 stored, up to 9 read and 10 stored).
        // From the eleventh on, the counter stays at 10 and every creation requests the in-app
        // review flow.
        valorar_int = sharedPreferences.getInt(VALORAR_KEY,0);

        if (valorar_int<10){
            valorar_int++;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(VALORAR_KEY, valorar_int);
            editor.apply();


        }else {
            // Requests review info asynchronously and launches the flow only if that request
            // succeeds; the Play review library decides whether a dialog actually appears, and the
            // final listener ignores the outcome.
            ReviewManager manager = ReviewManagerFactory.create(this);

            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(MainActivity.this,reviewInfo);
                    flow.addOnCompleteListener(task1 -> {
                    });
                }
            });
        }
    }

    /**
     * Filled at the end of onCreate; empty before that.
     */
    private String nombre_del_paquete = "";

    //Tiempo de espera para volver a clicar.
    public static void viewNoEnableTemporalmente(final View v) {
        // Disables the view and re-enables it in a Runnable posted to the view's queue. A disabled
        // view delivers no clicks, so taps that arrive before that Runnable runs, such as a fast
        // double tap while the dialog is being built, are dropped. It is static, so any view can
        // be passed in.
        v.setEnabled(false);
        v.post(new Runnable() {
            public void run() {
                v.setEnabled(true);
            }
        });
    }

    /**Metodo para Lanzar Anuncio en Pantalla*/
    public void funLanzarAnuncioPantalla(){
        // The stored counter advances on each shape selection. At 0 it becomes 1. At 1 an
        // interstitial starts loading and the counter becomes 2. At 2 a loaded ad is shown and the
        // counter returns to 0; with no ad loaded it returns to 0 as well, so a new load starts
        // two selections later. Any value of 3 or more resets to 0. The result is at most one ad per
        // three selections, loaded one selection ahead.
        anuncio_pantalla = sharedPreferences.getInt(ANUNCIO_KEY,0);
        if(anuncio_pantalla==1){
            loadAd();
            anuncio_pantalla = anuncio_pantalla + 1;
        } else {
            if (anuncio_pantalla==2){
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                }
                anuncio_pantalla = 0;
            } else {
                if (anuncio_pantalla<3){
                    anuncio_pantalla = anuncio_pantalla + 1;
                } else {
                    anuncio_pantalla = 0;
                }
            }
        }

        // Stored with apply, which writes in the background; the counter carries over to later
        // launches, so the cycle continues across sessions.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(ANUNCIO_KEY, anuncio_pantalla);
        editor.apply();

    }
    /**Metodo para la Pantalla*/
    private void funPantallaActiva(boolean pantalla_activa){
        // Adds or clears the keep-screen-on window flag; used at start-up and after a settings
        // change.
        if (pantalla_activa){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Settings callback: stores the new decimal count and screen flag, persists both, and applies
     * the screen flag at once. The shown result is not reformatted here, so the new decimal count
     * takes effect on the next keypad tap.
     */
    @Override
    public void ajustes(int numero_decimales, boolean pantalla) {
        intNumeroDecimales = numero_decimales;
        pantalla_activa = pantalla;

        /**Guardar En Caso De Cambiar Decimales*/
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(DECIMALES_KEY, intNumeroDecimales);
        editor.putBoolean(PANTALLA_KEY, pantalla_activa);
        editor.apply();

        funPantallaActiva(pantalla_activa);
    }

    /**
     * Shape callback: stores and persists the index, dismisses the chooser kept in
     * dialogoSeleccion, lays out and zeroes the boxes, then advances the ad counter.
     */
    @Override
    public void opcion_seleccionada(int opcion) {

        SELECCION = opcion;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(SELECCION_KEY, SELECCION);
        editor.apply();

        // dialogoSeleccion must already have been set by the selection box click handler for this
        // call to reach the dialog.
        dialogoSeleccion.obj_dialogo.dismiss();

        fun_mostrar_contenedores();

        funLanzarAnuncioPantalla();
    }

    /**
     * Menu callback keyed by an action string. Each recognised action logs one analytics event
     * after doing its work, and an unknown string does nothing.
     */
    @Override
    public void opcion_seleccionada(String opcion) {

        switch (opcion){
            case "privacidad":


                // Opens the privacy policy page in whatever app handles a view intent for a web
                // link.
                Intent intent_privacidad = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/politica-de-privacidad/"));
                startActivity(intent_privacidad);

                paramsFirebase.putString("AREASYPERIMETROS","AREASYPERIMETROS");
                mFirebaseAnalytics.logEvent("PRIVACIDAD",paramsFirebase);

                break;

            case "salir":

                // Runs the inherited back handling directly, which normally finishes this
                // activity; the event is logged after that call.
                super.onBackPressed();

                paramsFirebase.putString("AREASYPERIMETROS","AREASYPERIMETROS");
                mFirebaseAnalytics.logEvent("SALIR_DE_LA_APP",paramsFirebase);

                break;
            case "compartir":

                // Shares a plain-text message, followed by two line breaks and the store listing
                // link built from nombre_del_paquete, through the system chooser with no title.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.texto_para_compartir_app) + "\n\n" +
                        Uri.parse("http://play.google.com/store/apps/details?id=" + nombre_del_paquete));

                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent,null));


                paramsFirebase.putString("AREASYPERIMETROS","AREASYPERIMETROS");
                mFirebaseAnalytics.logEvent("COMPARTIR",paramsFirebase);

                break;

            case "valorar":

                // If no app can open the store link, the exception is caught and nothing opens,
                // but the event below is still logged.
                try {
                    //abrir directo la app
                    Intent intent_valorar = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + nombre_del_paquete));
                    startActivity(intent_valorar);
                } catch (ActivityNotFoundException anfe) {

                }

                paramsFirebase.putString("AREASYPERIMETROS","AREASYPERIMETROS");
                mFirebaseAnalytics.logEvent("VALORAR",paramsFirebase);

                break;

            case "anuncios":

                // Creates a new SolitudDeConsentimiento, resets its consent and runs its
                // initialise again, as onCreate does.
                SolitudDeConsentimiento solitudDeConsentimiento = new SolitudDeConsentimiento(this);
                solitudDeConsentimiento.resetConsent();
                solitudDeConsentimiento.initialise();

                paramsFirebase.putString("AREASYPERIMETROS","AREASYPERIMETROS");
                mFirebaseAnalytics.logEvent("ANUNCIOS",paramsFirebase);

                break;
        }




    }

    /** ANUNCIOS BANNER*/
    private void loadBanner() {
        // The size must be set on the AdView before loadAd; getAdSize supplies the width-based
        // adaptive size.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    private AdSize getAdSize() {
        // Converts the screen width from pixels to density-independent units, truncating the
        // fraction. For example, 1080 px at density 2.75 gives 392, which the adaptive call turns
        // into an anchored banner for the current orientation.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**Anuncio Pantalla*/
    public void loadAd() {
        // Starts an asynchronous interstitial load and shows nothing here;
        // funLanzarAnuncioPantalla calls this one selection before it may show the result.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
            this,
            AD_INTE_UNIT_ID,
            adRequest,
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // Stored for the next show. The content callback clears the reference after
                    // the ad is dismissed or fails to show, so the null check in
                    // funLanzarAnuncioPantalla skips showing until a later load succeeds.
                    mInterstitialAd = interstitialAd;
                    interstitialAd.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load leaves no ad, so the next show step is skipped.
                    mInterstitialAd = null;
                }
            });
    }
}
