/*
 * Builds a packing instance from a data path, runs a tabu search on it and shows the result in a
 * JavaFX window. The container is drawn first as a filled rectangle on a canvas the size of the
 * instance. Each press of the button then draws the next placed rectangle from the solution, in
 * list order, tracked by counter. When no rectangle is left, the button shows a warning dialog
 * instead.
 */
package com.talvibex.laser.service.pg.tool.ws;

import com.talvibex.laser.service.pg.tool.ws.entity.Instance;
import com.talvibex.laser.service.pg.tool.ws.entity.PlaceSquare;
import com.talvibex.laser.service.pg.tool.ws.entity.Solution;
import com.talvibex.laser.service.pg.tool.ws.model.TabuSearch;
import com.talvibex.laser.service.pg.tool.ws.util.ReadDataUtil;

import java.util.Random;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

/**
 * 二维排样可视化
 * */
public class Application extends javafx.application.Application {

    /**
     * Index of the next placed rectangle to draw; it advances only after a successful draw and is
     * touched only by the button handler.
     */
    private int counter = 0;
    @Override
    public void start(Stage primaryStage) throws Exception {
        //-----------读取数据------------
        /*数据文件路径*/
        String path = "src/main/java/com/pick/ws/data/data1.txt";
        TabuSearch model = new TabuSearch(new ReadDataUtil().getInstance(path));
        //-------------结束----------------

        //------------运行算法--------------
        Solution solution = model.search();
        //-------------结束------------------

        //------------输出结果---------------
        Instance instance = solution.getInstance();
        AnchorPane pane = new AnchorPane();
        // plot only prints the solution to standard output and returns the pane unchanged.
        pane = plot(pane,solution);

        // The canvas is L wide and W high at one pixel per unit, so the container outline drawn at
        // 0,0 covers the whole canvas, and placed rectangles use the same origin.
        Canvas canvas = new Canvas(instance.getL(),instance.getW());
        pane.getChildren().add(canvas);
        canvas.relocate(100,100);
        canvas = draw(canvas,0,0,instance.getL(),instance.getW());
        Button nextButton = new Button("Next +1");
        // The anonymous handler can capture only an effectively final variable, and canvas is
        // reassigned above, hence this copy.
        Canvas finalCanvas = canvas;
        nextButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent actionEvent) {
                try{
                    // get throws once counter reaches the list size; the catch turns that, or any
                    // other failure, into the warning dialog.
                    PlaceSquare placeSquare = solution.getPlaceSquareList().get(counter);
                    draw(finalCanvas,placeSquare.getX(),placeSquare.getY(),placeSquare.getL(),placeSquare.getW());
                    counter++;
                }catch(Exception e){
                    Alert alert = new Alert(Alert.AlertType.WARNING);
                    alert.setContentText("已经没有可以放置的矩形了！");
                    alert.showAndWait();
                }

            }
        });
        pane.getChildren().add(nextButton);

        primaryStage.setTitle("二维下料可视化");
        // The scene is fixed at 1000x1000 and the canvas sits 100 pixels in, so an instance larger
        // than about 900 units in either direction runs past the visible area.
        primaryStage.setScene(new Scene(pane, 1000, 1000, Color.AQUA));
        primaryStage.show();
    }

    private AnchorPane plot(AnchorPane pane,Solution solution){
        System.out.println(solution);
        return pane;
    }

    private Canvas draw(Canvas canvas,double x,double y,double l,double w){
        GraphicsContext gc = canvas.getGraphicsContext2D();
        gc.setStroke(Color.BLACK);
        gc.setLineWidth(2);
        gc.strokeRect(x,y,l,w);
        // Each call picks a random colour with random alpha, so overlapping fills blend; the fill
        // is drawn after the stroke and covers the inner half of the outline.
        gc.setFill(new Color(new Random().nextDouble(),new Random().nextDouble(),new Random().nextDouble(),new Random().nextDouble()));
        gc.fillRect(x,y,l,w);
        return canvas;
    }


    public static void main(String[] args) {
        launch(args);
    }
}
