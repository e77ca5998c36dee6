import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * GameFrameTest
 * Starts the game through GameFrame.main and plays it through the window's own labels and buttons
 */
public class GameFrameTest {

    // the game window, found by its title
    private Frame frame;

    // the word clue and the letter clue, in the order they are laid out
    private JLabel lblWord;
    private JLabel lblLetter;

    // the answer buttons, found by their text
    private JButton btnYes;
    private JButton btnNo;

    @Before
    public void startGame() throws Exception {
        GameFrame.main( new String[0] );
        frame = waitFor( () -> {
            for ( Frame f : Frame.getFrames() ) {
                if ( f.isShowing() && "Word Game".equals( f.getTitle() ) ) { return f; }
            }
            return null;
        } );
        assertTrue( "no window titled Word Game", frame != null );
        List<JLabel> labels = find( frame, JLabel.class );
        lblWord = labels.get( 0 );
        lblLetter = labels.get( 1 );
        for ( JButton btn : find( frame, JButton.class ) ) {
            if ( btn.getText().equals( "Yes" ) ) { btnYes = btn; }
            if ( btn.getText().equals( "No" ) ) { btnNo = btn; }
        }
    }

    @After
    public void closeGame() throws Exception {
        SwingUtilities.invokeAndWait( () -> {
            for ( Window w : Window.getWindows() ) { w.dispose(); }
        } );
    }

    @Test
    public void startShowsWordAndLetterClues() throws Exception {
        assertTrue( onEdt( lblWord::getText ).matches( "[A-Za-z]{6,}" ) );
        assertTrue( onEdt( lblLetter::getText ).matches( "[a-z]" ) );
    }

    @Test
    public void answeringTenCluesEndsGameWithScoreAndNewGameStarts() throws Exception {
        String result = playGame( true );
        assertTrue( result, result.startsWith( "Score: 10/10\n" ) );
        assertTrue( result, result.matches( "(?s).*\\n\\d+ seconds" ) );

        result = playGame( false );
        assertTrue( result, result.startsWith( "Score: 0/10\n" ) );
    }

    /**
     * Answers ten clues, rightly or wrongly, and returns the Game Over message, closing its dialog
     */
    private String playGame( boolean answerRightly ) throws Exception {
        for ( int turn = 1; turn <= 10; turn++ ) {
            assertNull( "dialog before answer " + turn, onEdt( this::gameOverDialog ) );
            String word = onEdt( lblWord::getText ).toLowerCase();
            String letter = onEdt( lblLetter::getText );
            boolean inWord = word.contains( letter );
            JButton btn = ( inWord == answerRightly ) ? btnYes : btnNo;
            SwingUtilities.invokeLater( btn::doClick );
            // the modal dialog runs its own event loop, so this returns once the click is handled
            SwingUtilities.invokeAndWait( () -> { } );
        }
        JDialog dialog = waitFor( this::gameOverDialog );
        assertTrue( "no Game Over dialog", dialog != null );
        String message = String.valueOf( find( dialog, JOptionPane.class ).get( 0 ).getMessage() );
        SwingUtilities.invokeAndWait( dialog::dispose );
        SwingUtilities.invokeAndWait( () -> { } );
        return message;
    }

    private JDialog gameOverDialog() {
        for ( Window w : Window.getWindows() ) {
            if ( w instanceof JDialog && w.isShowing()
                 && "Game Over".equals( ( (JDialog) w ).getTitle() ) ) { return (JDialog) w; }
        }
        return null;
    }

    private static <T> T onEdt( java.util.concurrent.Callable<T> call ) throws Exception {
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>( call );
        SwingUtilities.invokeAndWait( task );
        return task.get();
    }

    /**
     * Asks on the EDT until the answer is not null, for five seconds at most
     */
    private static <T> T waitFor( java.util.concurrent.Callable<T> call ) throws Exception {
        T found = onEdt( call );
        for ( int i = 0; i < 100 && found == null; i++ ) {
            Thread.sleep( 50 );
            found = onEdt( call );
        }
        return found;
    }

    private static <T> List<T> find( Container parent, Class<T> type ) {
        List<T> found = new ArrayList<>();
        for ( Component c : parent.getComponents() ) {
            if ( type.isInstance( c ) ) { found.add( type.cast( c ) ); }
            if ( c instanceof Container ) { found.addAll( find( (Container) c, type ) ); }
        }
        return found;
    }
}
