/*
 * Applet that draws a text string as lettering on a panel and animates it like a neon sign, one
 * frame per repaint, under a command string. init reads the applet parameters, builds the font,
 * colours, shadow and optional background image, and works out every character's position once, in
 * a row or a column. start launches a thread whose run waits for the background image and then
 * asks for a repaint every stime milliseconds; each repaint reaches update, which runs one frame
 * of the current command. Commands share chrnum (progress inside a command) and seqnum (position
 * in the pattern), and colornum changes the lit colour after each full pass.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

/**
 * Owns the animation thread and the frame state; all drawing happens on the AWT thread through
 * paint and update.
 */
public class Neonsign_16 extends Applet implements Runnable {
    Thread neon;        // Neonsign用のスレッド
    int appwidth;       // パネルの幅
    int appheight;      // パネルの高さ
    /**
     * Delay in milliseconds that run sleeps between repaint requests, so it sets the frame rate.
     */
    int stime;          // 表示を点滅させる間隔
    /**
     * Index into pattern of the command being run; commands advance it themselves when they
     * finish, and update wraps it to 0.
     */
    int seqnum;         // 現在の動作パターンのインデックス
    /**
     * Selects the lit colour through textcolor; it advances only when the whole pattern has been
     * run once.
     */
    int colornum;       // 点灯させる色の型(0-6)
    /**
     * Frame counter inside the current command; each command resets it to 0 when it finishes, so
     * the next command starts fresh.
     */
    int chrnum;         // 現在の文字のインデックス
    char chr[];         // 表示する文字Array
    int chr_length;     // " length"
    /**
     * xp and yp are parallel to chr and hold each character's baseline position, computed once in
     * init.
     */
    int xp[];           // 表示する文字の座標の配列(x)
    int yp[];           // "(y)
    /**
     * Recomputed at the start of every update from colornum, so it stays the same for a whole
     * pattern pass.
     */
    Color texclr;       // 電球の色
    Font font;          // フォント
    FontMetrics fm;     // リアルフォント
    Color bgclr;        // パネルの背景色
    Color offclr;       // 消灯中の文字の色
    int shx;            // 文字の影のxy方向へのずれ
    int shy;            // 同上
    Color shclr;        // 文字の影の色
    Image backimg;      // 背景の画像
    String pattern;     // 動作パターンを変更する文字列
    String jumpto;      // URLへジャンプする
    MediaTracker mt;    // 画像表示用のトラッカー
    /**
     * Set by paint once the tracker reports the image loaded; until then update does full repaints
     * instead of commands.
     */
    boolean imgflag;    // 画像の読み込み完了のフラグ
    final String STATUSTEXT="Neonsign ver1.6";  // Status文字列    

    public void init(){
        appwidth=size().width;      //パネルの幅を取得
        appheight=size().height;    //パネルの高さを取得

        String font_name;   //フォントの名前
        int font_style;     //フォントスタイル
        int font_size;      //フォントサイズ

        // 表示文字列の取得.取得できない時は規定値.
        String str;     // 表示文字列[param name=string]
        str=getParameter("string");if(str==null){str="Welcome to My Home Page !!";}

        // 文字の点滅間隔の取得[フレーム毎のミリ秒],取得できない時は50ms,ParamにはInt型が1種
        String time;        // 点滅間隔[param name=sleeptime]
        time=getParameter("sleeptime");
        // A value that is not a decimal integer makes Integer.valueOf throw NumberFormatException,
        // which ends init.
        if(time==null){stime=50;}
        else{stime=Integer.valueOf(time).intValue();}

        // フォント名の取得,取得できない時は"TimesRoman",ParamにはString型が1種
        String fntname;    // フォント名[param name=fontname]
        fntname=getParameter("fontname");if(fntname==null){font_name="TimesRoman";}else{font_name=fntname;}

        // フォントスタイルの取得,取得できない時はBOLD,ParamにはString型が1種
        String fntstyle;   // フォントのスタイル[param name=fontstyle]
        fntstyle=getParameter("fontstyle");
        // Matching is exact and case-sensitive, so any other value, such as "bold", gives
        // BOLD+ITALIC.
        if(fntstyle==null){font_style=Font.BOLD;}
        else if(fntstyle.equals("PLAIN")){font_style=Font.PLAIN;}
        else if(fntstyle.equals("BOLD")){font_style=Font.BOLD;}
        else if(fntstyle.equals("ITALIC")){font_style=Font.ITALIC;}
        else {font_style=Font.BOLD+Font.ITALIC;}    // BOLD+ITALIC

        // フォントサイズの取得,取得できない時は24,ParamにはInt型が1種
        String fsize;      // フォントのサイズ
        fsize=getParameter("fontsize");
        if(fsize==null){font_size=24;}
        else{font_size=Integer.valueOf(fsize).intValue();}

        // バックカラーの取得,取得できないときはdarkGray,ParamにはString型が1種
        String bgc;     // パネルの背景色[param name=bgcolor]
        bgclr=Color.darkGray;
        bgc=getParameter("bgcolor");
        // The value is read as hexadecimal RRGGBB, e.g. "FF8000" gives red 255, green 128, blue 0.
        if(bgc!=null){bgclr=new Color(Integer.valueOf(bgc,16).intValue());}

        // 消灯時文字色の取得,取得できない場合はblack,ParamにはString型が1種
        String offc;    // 消灯時の文字の色[param name=offcolor]
        offclr=Color.black;
        offc=getParameter("offcolor");
        if(offc!=null){offclr=new Color(Integer.valueOf(offc,16).intValue());}

        // 文字の影の設定[param name=shadow value="x,y,RRGGBB"]
        // 取得できない(指定ない)場合はずれ0で灰色,ParamはString型が1種
        //     value属性値はxシフト量(int),","(カンマ),yシフト量(int),","(カンマ),color値(16進RRGGBB)
        String shadstr;     // 文字の影の設定
        StringTokenizer st; // 上記のトークナイザ
        shx=0;shy=0;        // x:0 y:0 の場合は影が文字に隠れる
        shclr=Color.gray;
        shadstr=getParameter("shadow");
        if(shadstr!=null){
            // Tokens are read in order and missing trailing ones keep their defaults, e.g. "2,3"
            // shifts the shadow by (2,3) and keeps it gray.
            st=new StringTokenizer(shadstr,","); // ','区切り
            if(st.hasMoreTokens()){ shx=Integer.valueOf(st.nextToken()).intValue(); }
            if(st.hasMoreTokens()){ shy=Integer.valueOf(st.nextToken()).intValue(); }
            if(st.hasMoreTokens()){ shclr=new Color(Integer.valueOf(st.nextToken(),16).intValue()); }
        }

        // 背景画像の指定[param name=backimg value="imagefile"]
        // value属性値はURL相対パス,Applet.htmlからの
        // 取得できない(指定ない)場合はclearする
        String bgimg;       // 背景画像
        bgimg=getParameter("backimg");
        if(bgimg==null){backimg=null;}
        else {
            // The file name is resolved against the page's URL; loading goes on in the background.
            backimg=getImage(getDocumentBase(),bgimg);  // 引数はURL,相対パス
            // The image is registered under ID 0, the ID that run waits on and paint checks.
            mt=new MediaTracker(this);      // トラッカのインスタンス化
            mt.addImage(backimg,0);         // トラッカに画像をセットし
            imgflag=false;                  // 読み込みフラグの初期化
        }

        // パターンの指定[param name=pattern value="動作パターン文字列"]
        // 取得できない(指定ない)場合は規定のパターンを繰り返す
        // valueは以下のコマンドStringの組み合せ(パターンではなくコマンド群と考えること)
        String patstr;      // パターン文字列
        /* 動作パターン文字列の意味->
                "a":文字列表示(左;各1文字ずつ)
                "b":文字列表示(右;)
                "c":文字列消灯(左;各1文字ずつ)
                "d":文字列消灯(右;)
                "e":文字列表示(同時)
                "f":文字列消灯(同時)
                "g":同時点灯(波のように左から右へ)
                "h":同時点灯(同上右から左へ)
                "i":同時消灯(同上左から右へ)
                "j":同時消灯(同上右から左へ)
                "k":同時点灯(徐々に滑らかに)
                "l":同時消灯(徐々に滑らかに)
                "m":随時点灯(左から)
                "n":随時点灯(右から)
                "o":待機(5フレーム)
        */
        patstr=getParameter("pattern");
        // Spaces are not commands; update's default branch skips each one at the cost of a single
        // frame with nothing drawn, so they act as one-frame pauses.
        if(patstr==null){pattern="aoo d boo c ghgh o eoo fo eoo fooo";}
        else{pattern=patstr;}

        // URLへジャンプリンクの指定[param name=jumpto value="URL"]
        // 取得できない(指定ない)場合はジャンプしない
        // Status bannerへの文字追加
        //     Status Bannerにはjumptoの値をそのまま表示,URLはApplet.htmlからの相対パス
        String jmp;        // ジャンプ先URL
        jmp=getParameter("jumpto");
        if(jmp==null){jumpto=null;} else{jumpto=jmp;}

        // 方向(文字列表示向き)の指定[param name=direction value=[HorizontalVertical]]
        // 例)'H'...横方向表示、取得できない場合は横方向表示
        //    それ以外...縦方向表示
        String vordir;       // 縦横表示指定[param name=direction value=[HorizontalVertical]]
        vordir=getParameter("direction");
        // Only the exact string "H" gives horizontal layout; any other value, including
        // "Horizontal", gives vertical.
        if(vordir==null) {vordir="H";}

        // 表示文字列の分解及び位置設定
        chr=str.toCharArray();  // 文字列はchar型配列に入れる
        chr_length=str.length();
        font=new Font(font_name,font_style,font_size);      // フォントを指定
        fm=getFontMetrics(font);                    // 文字幅の取得のためinfoを照会
        xp=new int[chr_length]; yp=new int[chr_length];     // コマンドで使う座標の配列初期化
        int strwid=0;
        int strhig=0;
        // Horizontal layout: the string is centred as a whole, e.g. a 300-pixel panel and
        // characters summing to 200 pixels put xp[0] at 50.
        if(vordir.equals("H")){
            for(int i=0;i<chr_length;i++){
                strwid+=fm.charWidth(chr[i]);   // 幅は文字幅の合計
            }
            xp[0]=(appwidth-strwid)/2;  // 開始x点は文字列全体の中央
            // Each character starts where the previous one ends, so x values build up from the
            // widths of the characters before it.
            for(int i=1;i<chr_length;i++) xp[i]=xp[i-1]+fm.charWidth(chr[i-1]);  //x点集を設定
            strhig=fm.getAscent()+fm.getDescent();
            // Every baseline is the same: the text box of ascent plus descent is centred
            // vertically, e.g. height 60, ascent 20, descent 6 gives (60-26)/2+20 = 37.
            for(int i=0;i<chr_length;i++) yp[i]=(appheight-strhig)/2+fm.getAscent();  //y点は一定
        }
        else {  // 縦方向表示
            for(int i=0;i<chr_length;i++){
                // Vertical layout centres each character on its own, so narrow and wide characters
                // share one centre line.
                xp[i]=(appwidth-fm.charWidth(chr[i]))/2; // X点は文字幅で調整
            }
            for(int i=0;i<chr_length;i++){
                strhig+=fm.getAscent()+fm.getDescent();   // 高さは文字高さの合計
            }
            // The column of lines, each ascent plus descent high, is centred as a whole and the
            // first baseline sits one ascent below its top.
            yp[0]=(appheight-strhig)/2+fm.getAscent();  // 開始y点は文字列全体の中央
            for(int i=1;i<chr_length;i++) yp[i]=yp[i-1]+fm.getAscent()+fm.getDescent();  //y点集を設定
        }

        // The background colour is what clearRect in paint fills with when there is no image.
        setBackground(bgclr);   //パネルに背景色適用
    }   // init() end.

    public void start(){
        // A new thread is made on every start, because stop drops the old one.
        neon=new Thread(this);
        neon.start();
    }   // start() end.

    public void stop(){
        // Halts the frame loop, so no more repaints are requested while the applet is stopped.
        neon.stop();
        neon=null;
    }   // stop() end.

    public void run(){
        // Holding back the first repaint until the image is loaded lets update move from full
        // repaints to commands; an interrupt simply ends the wait early.
        if(backimg!=null){
            try{
               mt.waitForID(0);
            }catch(InterruptedException e){}
        }
        // Each pass asks for one repaint, which AWT hands to update, so one command frame runs
        // about every stime milliseconds.
        while (true){
            try{
                Thread.sleep(stime);
            }catch(InterruptedException e){}
            repaint();      //再描画頼み
        }
    }   // run() end.

    /**
     * Full redraw used on exposure and while the image loads: background, then every shadow, then
     * every character in the unlit colour, so any lit characters go dark until later commands draw
     * them again.
     */
    public void paint(Graphics g){
        if(backimg!=null){
            g.drawImage(backimg,0,0,appwidth,appheight,this);  //paintでは毎回クリアされる為クリアは不要
            // checkID(0) without the load flag only reports status; the drawImage call above is
            // what starts loading if needed.
            if(mt.checkID(0)){imgflag=true;}        // 読み込み完了のフラグ
        }
        else {
            g.clearRect(0,0,appwidth,appheight);    //背景クリア
        }
        // 文字の影は全体をまず書く
        g.setColor(shclr);
        g.setFont(font);
        for(int i=0;i<chr_length;i++) {
            g.drawChars(chr,i,1,xp[i]+shx,yp[i]+shy);   //影の位置は文字の位置をshx,shy移動したもの 
        }
        // 文字全体
        g.setColor(offclr);
        g.setFont(font);
        for(int i=0;i<chr_length;i++) {
            g.drawChars(chr,i,1,xp[i],yp[i]);
        }
    }   // paint() end.

    /**
     * Replaces the default clear-and-paint, so each frame draws only over the previous frame's
     * pixels and lit characters stay lit between frames.
     */
    public void update(Graphics g){
        if (backimg!=null && imgflag!=true){
            paint(g);
        }
        else {
        texclr=textcolor(colornum);
        // Runs exactly one frame of the command at seqnum.
        switch (pattern.charAt(seqnum)){
            case 'a':
                stepon_r(g);
                break;
            case 'b':
                stepon_l(g);
                break;
            case 'c':
                stepoff_r(g);
                break;
            case 'd':
                stepoff_l(g);
                break;
            case 'e':
                allon(g);
                break;
            case 'f':
                alloff(g);
                break;
            case 'g':
                flow_r(g,offclr,texclr);
                break;
            case 'h':
                flow_l(g,offclr,texclr);
                break;
            case 'i':
                flow_r(g,texclr,offclr);
                break;
            case 'j':
                flow_l(g,texclr,offclr);
                break;
            case 'k':
                gradon(g);
                break;
            case 'l':
                gradoff(g);
                break;
            case 'm':
                rndc_r(g);
                break;
            case 'n':
                rndc_l(g);
                break;
            case 'o':
                waitwait();
                break;
            default:
                seqnum++;   //不明なコマンドの場合は次のパターンに進む
                break;
        }
        // After the last command the colour moves on, so seven passes cycle red, yellow, green,
        // cyan, blue, magenta, white and then start again.
        if(seqnum>=(pattern.length())){
            colornum++;
            if(colornum >= 7){colornum=0;}      // 色は7色循環
            seqnum=0;                           // シーケンスをパターン先頭に戻す
        }       
        }
    }   // update() end.

    public boolean mouseEnter(Event e,int x,int y){
        // MouseEventのenter検出
            if(jumpto==null) {
                // The status line shows the jump target only when one is set.
                showStatus(STATUSTEXT);
            }
            else {
                showStatus(STATUSTEXT+" [Jump to "+jumpto+"]");
            }
            return true;
    }   // mouseEnter() end.

    public boolean mouseUp(Event e,int x,int y){
        // MouseEventのClick検出
            if(jumpto==null) {
                // Returning false leaves the click unhandled when there is no link.
                return false;
            }
            URL url;
            try {
                // jumpto is resolved relative to the page's URL; a malformed value leaves url
                // null, so nothing opens but the click still counts as handled.
                url=new URL(getDocumentBase(),jumpto);
            }
            catch(MalformedURLException ex){
                url=null;  
            }
            if(url!=null){//ジャンプできるならば
                showStatus(STATUSTEXT+" [OK! Jump to "+jumpto+"]");
                getAppletContext().showDocument(url);
            }
            return true;
    }   // mouseUp() end.

    public boolean mouseExit(Event e,int x,int y){
        // MouseEventのExit検出
            showStatus("");
            return true;
    }   // mouseExit() end.

    // 動作コマンド群
    void stepon_r(Graphics g){  // 文字列表示(左から)
        // Frame k redraws characters 0 to k in the lit colour, e.g. for three characters the
        // frames draw [0], [0,1], [0,1,2] and then the command ends.
        g.setColor(texclr);
        g.setFont(font);
        for(int i=0;i<=chrnum;i++){
            g.drawChars(chr,i,1,xp[i],yp[i]);
        }
        chrnum++;
        if(chrnum>=chr_length){
            chrnum=0;
            seqnum++;
        }
    }   // stepon_r() end.

    void stepon_l(Graphics g){  // 文字列表示(右から)
        // Start index counts back from the right end, e.g. five characters and chrnum 1 give i_s =
        // 3, so characters 3 and 4 are drawn.
        int i_s=chr_length-1-chrnum;    // 表示開始インデックス
        g.setColor(texclr);
        g.setFont(font);
        for(int i=chr_length-1;i>=i_s;i--){
            g.drawChars(chr,i,1,xp[i],yp[i]);
        }
        chrnum++;
        if(chrnum>=chr_length){
            chrnum=0;
            seqnum++;
        }
    }   // stepon_l() end.

    void stepoff_r(Graphics g){ // 文字列消灯(左から)
        // Same stepping as stepon_r, drawing in the unlit colour so characters go dark from the
        // left.
        g.setColor(offclr);
        g.setFont(font);
        for(int i=0;i<=chrnum;i++){
            g.drawChars(chr,i,1,xp[i],yp[i]);
        }
        chrnum++;
        if(chrnum>=chr_length){
            chrnum=0;
            seqnum++;
        }
    }   // stepoff_r() end.

    void stepoff_l(Graphics g){ // 文字列消灯(右から)
        // Mirror of stepoff_r, darkening characters from the right end one more per frame.
        int i_s=chr_length-1-chrnum;    // 表示開始インデックス
        g.setColor(offclr);
        g.setFont(font);
        for(int i=chr_length-1;i>=i_s;i--){
            g.drawChars(chr,i,1,xp[i],yp[i]);
        }
        chrnum++;
        if(chrnum>=chr_length){
            chrnum=0;
            seqnum++;
        }   
    }   // stepoff_l() end.

    void allon(Graphics g){ // 文字列表示(同時)
        // Lights every character in one frame and ends at once.
        g.setColor(texclr);
        g.setFont(font);
        for(int i=0;i<chr_length;i++){
            g.drawChars(chr,i,1,xp[i],yp[i]);
        }
        chrnum=0;
        seqnum++;
    }   // allon() end.

    void alloff(Graphics g){    // 文字列消灯(同時)
        // Darkens every character in one frame and ends at once.
        g.setColor(offclr);
        g.setFont(font);
        for(int i=0;i<chr_length;i++){
            g.drawChars(chr,i,1,xp[i],yp[i]);
        }
        chrnum=0;
        seqnum++;
    }   // alloff() end.

    void flow_r(Graphics g,Color bcol,Color tcol){  // 同時点灯(波シフト;左から右へ;
                                                    //　二色を指定し移動表示,背景もこれで書き直す)
        g.setFont(font);
        g.setColor(bcol);
        // Repainting 0 to chrnum in bcol turns the trailing character of last frame's band back to
        // bcol, e.g. with chrnum 1, characters 0 and 1 go to bcol and 1 to 3 are then drawn in
        // tcol.
        for(int i=0;i<=chrnum;i++){     // 既に書き込まれている背景色の文字群を再表示
            g.drawChars(chr,i,1,xp[i],yp[i]);
        }
        g.setColor(tcol);
        if (chrnum<chr_length) {
            g.drawChars(chr,chrnum,1,xp[chrnum],yp[chrnum]);
            // The band is up to three characters wide and shrinks as it reaches the end of the
            // string.
            if((chrnum+1)<chr_length){
                g.drawChars(chr,chrnum+1,1,xp[chrnum+1],yp[chrnum+1]);
                if((chrnum+2)<chr_length) g.drawChars(chr,chrnum+2,1,xp[chrnum+2],yp[chrnum+2]);
            }
            chrnum++;
            // The last frame paints the whole string in bcol, so 'g' and 'h' leave it unlit and
            // 'i' and 'j' leave it lit.
            if (chrnum>=chr_length){// flowコマンド終了チェック
                g.setColor(bcol);
                for(int i=0;i<chr_length;i++){
                    g.drawChars(chr,i,1,xp[i],yp[i]);
                }
                chrnum=0;
                seqnum++;
            }
        }
    }   // flow_r() end.

    void flow_l(Graphics g,Color bcol,Color tcol){  // 同時点灯(波シフト;右から左へ;
        int i_l;                                    //　二色を指定し移動表示,背景もこれで書き直す)
        // Index of the band's leading character, counted from the right end.
        i_l=chr_length-1-chrnum;
        g.setFont(font);
        g.setColor(bcol);
        for(int i=chr_length-1;i>=i_l;i--) g.drawChars(chr,i,1,xp[i],yp[i]);
        g.setColor(tcol);
        if (chrnum<chr_length) {
            g.drawChars(chr,i_l,1,xp[i_l],yp[i_l]);
            // The chrnum checks keep i_l-1 and i_l-2 at 0 or above.
            if((chrnum+1)<chr_length){
                g.drawChars(chr,i_l-1,1,xp[i_l-1],yp[i_l-1]);
                if((chrnum+2)<chr_length) g.drawChars(chr,i_l-2,1,xp[i_l-2],yp[i_l-2]);
            }
            chrnum++;
            if (chrnum>=chr_length){//flowコマンド終了チェック
                g.setColor(bcol);
                for(int i=0;i<chr_length;i++){
                    g.drawChars(chr,i,1,xp[i],yp[i]);
                }
                chrnum=0;
                seqnum++;
            }
        }
    }   // flow_l() end.

    void gradon(Graphics g){    // 同時点灯(滑らかに)　
        // Brightness rises over 20 frames from 0/20 to 19/20 of texclr's brightness, e.g. chrnum
        // 10 gives half brightness.
        g.setColor(gradcolor((float)chrnum/20));
        g.setFont(font);
        for(int i=0;i<chr_length;i++){
            g.drawChars(chr,i,1,xp[i],yp[i]);
        }
        chrnum++;
        if(chrnum>=20){
            chrnum=0;
            seqnum++;
        }
    }   // gradon() end.

    void gradoff(Graphics g){   // 同時消灯(滑らかに)
        // Brightness falls over 20 frames from full (chrnum 0) to 1/20.
        g.setColor(gradcolor((float)(20-chrnum)/20));
        g.setFont(font);
        for(int i=0;i<chr_length;i++){
            g.drawChars(chr,i,1,xp[i],yp[i]);
        }
        chrnum++;
        if(chrnum>=20){
            chrnum=0;
            seqnum++;
        }
    }   // gradoff() end.

    void rndc_r(Graphics g){    // 随時点灯(左から)
        g.setFont(font);
        for(int i=0;i<=chrnum;i++){
            // The index runs from 0 to 7, and 7 falls to textcolor's default red, so red comes up
            // for two of the eight values; characters already lit get a new colour every frame, so
            // they flicker.
            g.setColor(textcolor((int)(Math.random()*8)));  // 7色のうちから出現文字の色を決める
            g.drawChars(chr,i,1,xp[i],yp[i]);
        }
        chrnum++;
        if(chrnum>=chr_length){
            chrnum=0;
            seqnum++;
        }
    }   // rndc_r() end.

    void rndc_l(Graphics g){    // 随時点灯(右から)
        // Same right-to-left stepping as stepon_l, with a random colour for each character in each
        // frame.
        int i_s=chr_length-1-chrnum;
        g.setFont(font);
        for(int i=chr_length-1;i>=i_s;i--){
            g.setColor(textcolor((int)(Math.random()*8)));
            g.drawChars(chr,i,1,xp[i],yp[i]);
        }
        chrnum++;
        if(chrnum>=chr_length){
            chrnum=0;
            seqnum++;
        }
    }   // rndc_l() end.

    void waitwait(){    // 待ち(5フレーム分)
        // Draws nothing for 5 frames, so the current pixels stay on screen.
        chrnum++;
        if(chrnum>=5){
            chrnum=0;
            seqnum++;
        }
    }   // waitwait() end.

    Color textcolor(int n){     // det textcolor(n:colornum).
        // Any index outside 0 to 6 gives red.
        Color tcol=Color.red;   // default.
        switch(n){
            case 0:
                tcol=Color.red;     break;  // red.
            case 1:
                tcol=Color.yellow;  break;  // yellow.
            case 2:
                tcol=Color.green;   break;  // green.
            case 3:
                tcol=Color.cyan;    break;  // cyan.
            case 4:
                tcol=Color.blue;    break;  // blue.
            case 5:
                tcol=Color.magenta; break;  // magenta.
            case 6:
                tcol=Color.white;   break;  // white.
            default:                break;
        }
        return (tcol);
    }   // textcolor() end.

    Color gradcolor(float gdp){
        float hsb[];
        // Keeps texclr's hue and saturation and scales only its brightness, e.g. pure red with gdp
        // 0.5 gives about (128,0,0).
        hsb=Color.RGBtoHSB(texclr.getRed(),texclr.getGreen(),texclr.getBlue(),null);
        hsb[2]=gdp*hsb[2];                      //gdp:0.0-1.0, change Bright
        return (new Color(Color.HSBtoRGB(hsb[0],hsb[1],hsb[2]))); //設定色を求める
    }   // gradcolor() end.

}   // Neonsign_16.class end.
