import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

/**
 * WordGame
 * This class uses the Swing classes and other Java classes to implement a GUI interface for
 * a word game that clues a mixed-case word and a possibly unrelated letter.
 *
 */
public class GameFrame extends javax.swing.JFrame implements ActionListener {

    // turn counter
    private int turnCount = 0;

    // total number of turns per game
    private static final int kTurnLimit = 10;

    // correct guess counter
    private int correctGuesses = 0;

    // game start time
    private long gameStartTime;

    // clue type flag
    private boolean answerFlag;

    // custom word list; each word guaranteed >= 6 characters
    private static final String[] wordlist = {
            "strikeouts", "releasable", "luminously", "humidified",
            "isometrics", "guillotine", "handpicked", "ligaturing",
            "lengthways", "lorgnettes", "remarkably", "watermelon",
            "crocheting", "reunifying", "unravelled", "earmarking",
            "unbearable", "chirrupped", "respectful", "represents",
            "pedestrian", "declension", "psychopath", "meaningful",
            "butternuts", "fleshliest", "buttercups", "supervened",
            "recaptured", "conciliate" };

    /**
     * GameFrame
     * Builds the window, starts the timer and shows the first clue
     */
    public GameFrame() {
        super("Word Game");
        // The labels are created here, so this must run before displayClue sets their text.
        initComponents();
        // The clock starts before the first clue is shown, so setup time is counted only up to
        // this point.
        gameStartTime = System.currentTimeMillis();
        // This shows clue one and sets turnCount to 1. The game ends when a clue is requested
        // after turnCount reaches kTurnLimit.
        displayClue();
    }

    /**
     * displayClue()
     * Sets the word and letter clues
     *
     */
    private void displayClue()
    {
        // if we're at the end of the game, show the score and start over
        if ( turnCount >= kTurnLimit ) { gameOver(); }

        // set the word clue
        String word = getRandomWord();
        lblWord.setText( word );

        // set the letter clue
        lblLetter.setText("" + getLetterClue( word ));

        // increment turn counter
        turnCount++;
    }

    /**
     * gameOver()
     * Displays the final score and reset variables for the new game
     *
     */
    private void gameOver()
    {
        // get time elapsed
        long elapsed = System.currentTimeMillis() - gameStartTime;
        // Integer division truncates toward zero, so 12,999 ms reports as 12 seconds.
        elapsed = elapsed / 1000L;

        // construct message
        String result = "Score: " + correctGuesses + "/" + kTurnLimit +
                        "\n" + elapsed + " seconds";

        // display message
        JOptionPane.showMessageDialog(this, result,
                                      "Game Over",
                                      JOptionPane.INFORMATION_MESSAGE);

        // reset variables for new game
        turnCount = 0;
        // After this reset displayClue still shows a clue and increments turnCount to 1. That clue
        // is the first turn of the new game.
        correctGuesses = 0;
        // showMessageDialog blocks until dismissed, so the clock restarts only after the score
        // dialog is closed. Time spent reading it does not count toward the next game.
        gameStartTime = System.currentTimeMillis();
    }

    /**
     * getRandomWord()
     * Returns a word from the word list at a random index, with randomly mixed case
     *
     * @return the word clue
     *
     */
    private String getRandomWord()
    {
        // get random index from 0 to number of elements in wordlist
        int randIndex = (int) (Math.random() * wordlist.length);

        // get the word at the index
        String randomWord = wordlist[randIndex];

        // scramble the case of the letters in the word
        String mixedWord = "";
        // The list words are all lower case, so each letter is upper-cased with chance 1/2. A
        // 10-letter word has 2^10 = 1024 possible case patterns.
        for (char ltr : randomWord.toCharArray()) {
            // Math.random() is in [0, 1), so this is 0 or 1, each with chance 1/2.
            int choice = (int) (Math.random() * 2);
            if ( choice == 0 ){ ltr = Character.toUpperCase(ltr); }
            mixedWord += ltr;
        }

        // return the new word with some letters uppercase and some lower
        return mixedWord;
    }

    /**
     * getLetterClue(String word)
     * Returns a random letter; this letter may or not be contained within the word clue(s).
     * If passed the word "parallel", this method may return 'p', 'a', 'r', 'l', 'e' or any
     * letter not contained within the word "parallel"
     *
     * @return the letter clue
     *
     */
    private char getLetterClue(String word)
    {
        // Only which letters are present matters, because the string is turned into a set. Letter
        // order has no effect on the draw.
        final String alphabet = "abcdefghikjlmnopqrstuvwxyz";
        // compare case-insensitively, since the word clue has mixed case
        Set<Character> letterSet = convertStringToSet( word.toLowerCase() );
        Set<Character> alphabetSet = convertStringToSet( alphabet );
        // After removal only letters absent from the word remain. The list words have at most 10
        // distinct letters, so at least 16 remain; a word using all 26 letters would leave this
        // set empty, and the "No" branch would then throw on get(0).
        alphabetSet.removeAll( letterSet );
        char clue;

        // 50/50 chance to return a letter from the word string or
        // a randomly selected letter from the alphabet string
        int choice = (int) (Math.random() * 2);
        // Branch 0 draws a letter from the word, so "Yes" is correct. Branch 1 draws a letter
        // outside the word, so "No" is correct.
        if ( choice == 0 ) {
            // get random index from 0 to number of unique letters in the word
            int randIndex = (int) (Math.random() * letterSet.size());
            // HashSet order is unspecified. Randomness comes from randIndex, not from the list's
            // order.
            List<Character> uniqueLetters = new ArrayList<>(letterSet);

            // get the letter at the index
            clue = uniqueLetters.get( randIndex );
            // The Yes and No handlers read this flag to score the next answer. It must be set here
            // before the user can click, and true means the letter does occur in the word.
            answerFlag = true;
            
        }
        else {
            // get random index from 0 to number of letters not in the word
            int randIndex = (int) (Math.random() * alphabetSet.size());
            List<Character> uniqueLetters = new ArrayList<>(alphabetSet);

            // get the letter at the index
            clue = uniqueLetters.get( randIndex );
            answerFlag = false;
        }

        // Both sets were built from lower-case strings, so the clue is already lower case. This
        // keeps it lower case for display even though the word clue is mixed.
        return Character.toLowerCase( clue );
    }

    /**
     * convertStringToSet(String word)
     * Convert string to set to obtain list of unique characters in the string
     * @return the set of unique characters
     */
    private Set<Character> convertStringToSet( String word )
    {
        // Duplicate characters collapse. For example, "parallel" gives {p, a, r, l, e}, and an
        // empty string gives an empty set.
        char[] letters = word.toCharArray();
        Set<Character> result = new HashSet<>();
        for ( char ch : letters ) {
            result.add( ch );
        }

        return result;
    }

    /**
    * This method is called from within the constructor to initialize the form.
    */
   @SuppressWarnings("unchecked")
   // <editor-fold defaultstate="collapsed" desc="Generated Code">
   private void initComponents() {

      wordPanel = new javax.swing.JPanel();
      lblWord = new javax.swing.JLabel();
      btnPanel = new javax.swing.JPanel();
      btnYes = new javax.swing.JButton();
      lblLetter = new javax.swing.JLabel();
      btnNo = new javax.swing.JButton();

      // Closing the window ends the whole program rather than only hiding the frame.
      setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

      lblWord.setFont(new java.awt.Font("Serif", Font.PLAIN, 18)); // NOI18N
      lblWord.setText("word_here_");

      javax.swing.GroupLayout wordPanelLayout = new javax.swing.GroupLayout(wordPanel);
      wordPanel.setLayout(wordPanelLayout);
      wordPanelLayout.setHorizontalGroup(
         wordPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
         .addGroup(wordPanelLayout.createSequentialGroup()
            .addGap(143, 143, 143)
            .addComponent(lblWord)
            .addContainerGap(149, Short.MAX_VALUE))
      );
      wordPanelLayout.setVerticalGroup(
         wordPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
         .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, wordPanelLayout.createSequentialGroup()
            .addContainerGap(24, Short.MAX_VALUE)
            .addComponent(lblWord)
            .addContainerGap())
      );

      btnYes.setText("Yes");
      // Both buttons share this frame as listener, and actionPerformed tells them apart by source.
      btnYes.addActionListener(this);


      lblLetter.setFont(new java.awt.Font("SansSerif", Font.BOLD, 36)); // NOI18N
      lblLetter.setText("A");

      btnNo.setText("No");
      btnNo.addActionListener(this);


      javax.swing.GroupLayout btnPanelLayout = new javax.swing.GroupLayout(btnPanel);
      btnPanel.setLayout(btnPanelLayout);
      btnPanelLayout.setHorizontalGroup(
         btnPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
         .addGroup(btnPanelLayout.createSequentialGroup()
            .addGap(88, 88, 88)
            .addComponent(btnYes)
            .addGap(30, 30, 30)
            .addComponent(lblLetter)
            .addGap(37, 37, 37)
            .addComponent(btnNo)
            .addContainerGap(98, Short.MAX_VALUE))
      );
      btnPanelLayout.setVerticalGroup(
         btnPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
         .addGroup(btnPanelLayout.createSequentialGroup()
            .addGroup(btnPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
               .addGroup(btnPanelLayout.createSequentialGroup()
                  .addGap(19, 19, 19)
                  .addComponent(btnYes))
               .addGroup(btnPanelLayout.createSequentialGroup()
                  .addContainerGap()
                  .addComponent(lblLetter, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE))
               .addGroup(btnPanelLayout.createSequentialGroup()
                  .addGap(21, 21, 21)
                  .addComponent(btnNo)))
            .addContainerGap(21, Short.MAX_VALUE))
      );

      javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
      getContentPane().setLayout(layout);
      layout.setHorizontalGroup(
         layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
         .addComponent(wordPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
         .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(btnPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addContainerGap())
      );
      layout.setVerticalGroup(
         layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
         .addGroup(layout.createSequentialGroup()
            .addComponent(wordPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(btnPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addContainerGap(79, Short.MAX_VALUE))
      );

      // The frame is sized from the placeholder texts, since the real clues are set only after
      // initComponents returns.
      pack();
   }// </editor-fold>

    /**
     * Called when an event occurs
     * @param evt Button press
     */
   @Override
   public void actionPerformed( ActionEvent evt )
   {
         // Identity comparison works because the buttons are the exact objects registered in
         // initComponents.
         if ( evt.getSource() == btnYes ) {
             btnYesActionPerformed( evt );
         }
         else if ( evt.getSource() == btnNo ) {
             btnNoActionPerformed( evt );
         }
   }


   /**
    * Called when the Yes button gets pressed
    *
    * @param evt - button event
    */
   private void btnYesActionPerformed(java.awt.event.ActionEvent evt) {

      // check the answer
      if ( answerFlag ) { correctGuesses++; }

      // clue again
      displayClue();
   }

   /**
    * Called when the No button gets pressed
    *
    * @param evt - button event
    */
   private void btnNoActionPerformed(java.awt.event.ActionEvent evt) {

      // check the answer
      if ( !answerFlag ) { correctGuesses++; }

      // clue again
      displayClue();
   }

   /**
    * the main method is the entry point for the program
    *
    * @param args command line arguments (unused)
    */
   public static void main( String args[]) {

      // GUI is run on the Event Dispatch Thread (EDT).
      EventQueue.invokeLater(new Runnable() {

         /**
          * {@inheritDoc}
          */
         @Override
         public void run() {
            // The frame is built and shown on the Event Dispatch Thread, so all component access
            // in the constructor happens there.
            new GameFrame().setVisible(true);
         }
      });
   }

   // GUI components
   private javax.swing.JButton btnNo;
   private javax.swing.JPanel btnPanel;
   private javax.swing.JButton btnYes;
   private javax.swing.JLabel lblLetter;
   private javax.swing.JLabel lblWord;
   private javax.swing.JPanel wordPanel;

}
