/*
 * Builds a three-column title banner: a left cell holding a clickable title image and an optional
 * info button, a middle label whose background image stretches across the spare width, and a
 * clickable right image. Each Image, Font and Cursor made here is added to the resources list, and
 * a dispose listener releases them all when the banner is disposed, because SWT does not free such
 * graphics objects together with the widgets that use them. Clicking the left or the right image
 * opens the same web address with the system's default program.
 */
package com.hi.contacts.kettle.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ToolTip;

/**
 * Title banner composed of a left image, a stretched background and a right
 * image, with an optional info button.
 */
public class HumanInferenceBanner extends Composite {

	/**
	 * Collects every graphics object the constructor creates; it is typed as Object so images,
	 * fonts and cursors share one list, and the dispose listener checks each element's type before
	 * disposing it.
	 */
	private final List<Object> resources = new ArrayList<Object>();
	
	/**
	 * Initialize the dialog composite.
	 * 
	 * @param parent
	 * @param infoMessage
	 */
	public HumanInferenceBanner(Composite parent, String infoMessage) {
		super(parent, SWT.NONE);

		// three columns: left image, stretched background, right image
		GridLayout mainlayout = new GridLayout(3, false);
		// Zero spacing and margins let the three images meet edge to edge with no visible gaps.
		mainlayout.verticalSpacing = 0;
		mainlayout.marginWidth = 0;
		mainlayout.marginHeight = 0;
		mainlayout.horizontalSpacing = 0;
		setLayout(mainlayout);

		// Add the left part of the cell, simply a composite as a place holder
		Composite controlPlaceHolder = new Composite(this,
				SWT.NO_BACKGROUND);
		// Takes its natural size in the first column without grabbing space, leaving the spare
		// width to the middle label.
		controlPlaceHolder.setLayoutData(new GridData(
				SWT.LEFT,
				SWT.TOP, false, false, 1, 1));

		// procedurally position all components in this composite
		controlPlaceHolder.setLayout(null);

		// With a null message neither the button nor its tooltip is created, so only the title
		// image fills the left cell.
		if (infoMessage != null) {
			// info button
			Button infoButton = new Button(controlPlaceHolder, SWT.PUSH);
			Image image = new Image(getShell().getDisplay(), new ImageData(this
					.getClass().getResourceAsStream("info.png")));
			resources.add(image);
			infoButton.setImage(image);
			// Absolute coordinates are needed because the placeholder has no layout to position
			// its children.
			infoButton.setLocation(4, 62);
			infoButton.setSize(32, 32);

			final ToolTip toolTip = new ToolTip(getShell(), SWT.ICON_INFORMATION);
			toolTip.setMessage(infoMessage);
			infoButton.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					Point cursorLocation = getDisplay().getCursorLocation();
					toolTip.setLocation(new Point(
							cursorLocation.x, cursorLocation.y + 10));
					// Each click moves the tooltip 10 pixels below the current pointer position
					// and flips its visibility, so a second click hides it again.
					toolTip.setVisible(!toolTip.isVisible());
				}
			});
		}

		CLabel title = new CLabel(controlPlaceHolder, SWT.SHADOW_NONE);
		Font font = WidgetFactory.getHeader1Font();
		resources.add(font);
		title.setFont(font);
		ImageData imageData = new ImageData(this.getClass()
				.getResourceAsStream("banner-left.png"));
		Image image = new Image(getShell().getDisplay(), imageData);
		resources.add(image);
		title.setBackground(image);
		title.setLocation(0, 0);
		// An explicit size is required here for the same reason: without a layout, nothing else
		// sizes the title label.
		title.setSize(170, 92);

		Cursor cursor = new Cursor(controlPlaceHolder.getDisplay(),
				SWT.CURSOR_HAND);
		resources.add(cursor);
		title.setCursor(cursor);
		title.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				Program.launch("http://www.datasure.example/pentaho");
			}
		});

		// middle column: background image stretched over the available width
		CLabel textImage = new CLabel(this, SWT.SHADOW_NONE);
		Font backgroundFont = WidgetFactory.getHeader1Font();
		resources.add(backgroundFont);
		textImage.setFont(backgroundFont);
		// The background image is scaled to 2000 by 92 pixels so it can cover very wide dialogs;
		// the grid data below lets the label take all leftover width.
		ImageData backgroundImageData = new ImageData(this.getClass().getResourceAsStream(
				"banner-bg.png")).scaledTo(2000, 92);
		Image backgroundImage = new Image(getShell().getDisplay(), backgroundImageData);
		resources.add(backgroundImage);
		textImage.setBackground(backgroundImage);

		GridData gd = new GridData();
		gd.verticalAlignment = SWT.TOP;
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		// The height hint matches the 92-pixel height of the title area, so the middle strip lines
		// up with the left cell.
		gd.heightHint=92;
		textImage.setLayoutData(gd);
		
		final Label rightImageLabel = new Label(this, SWT.RIGHT | SWT.SHADOW_NONE);
		rightImageLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1));
		Image rightImage = new Image(this.getShell().getDisplay(), new ImageData(this
				.getClass().getResourceAsStream("banner-right.png")));
		resources.add(rightImage);
		rightImageLabel.setImage(rightImage);
		
		Cursor rightCursor = new Cursor(rightImageLabel.getDisplay(), SWT.CURSOR_HAND);
		resources.add(rightCursor);
		rightImageLabel.setCursor(rightCursor);
		rightImageLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				Program.launch("http://www.datasure.example/pentaho");
			}
		});		

		// Runs once, when the banner is disposed, and frees every collected resource; a resource
		// created without being added to the list would stay allocated.
		this.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				for (Object resource : resources) {
					if (resource instanceof Image) ((Image)resource).dispose();
					if (resource instanceof Font) ((Font)resource).dispose();
					if (resource instanceof Cursor) ((Cursor)resource).dispose();
				}
			}
		});
	}
}
